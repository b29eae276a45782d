#!/usr/bin/env bash
# Part of the Maven build (generate-sources): takes the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes into target/classes, links their res/ and src/main/res with Debian's aapt2 into
# target/app.ap_ (read by Robolectric) and compiles the library R classes into target/classes.
# The app's ids are those of the given R.java (passed as stable ids); aapt2's copy of the app's R is dropped.
# Argument: the local Maven repository (for the android-all jar).
set -euo pipefail
cd "$(dirname "$0")"
repo=$1
pkg=com.zalvabex.notification.heytap.screen.off
fw=/usr/share/android-framework-res/framework-res.apk
androidall=$repo/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
t=target
gen=$t/generated-sources/r
rm -rf $t/aar $t/res $gen
mkdir -p $t/aar $t/res $t/classes $gen $t/android-extra/res/values

packages=()
libs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $t/res/$name.zip
    libs+=(-R $t/res/$name.zip)
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# framework-res.apk is API 29: a small package "android" adds the newer names that the libraries use, at their real ids.
colors=$(grep -rhoE '@android:color/system_[a-z0-9_]+' $t/aar/*/res | sort -u | cut -d/ -f2)
{
  echo '<resources>'
  echo '<attr name="lStar" format="float"/>'
  for c in $colors; do echo "<color name=\"$c\">#000000</color>"; done
  javap -constants -cp "$androidall" 'android.R$attr' 'android.R$color' |
    awk -v names=" lStar $(echo $colors) " '/^public final class android.R\$/ {type = ($0 ~ /attr/) ? "attr" : "color"}
      / = [0-9]+;$/ && index(names, " " $(NF-2) " ") {sub(";", "", $NF); printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $(NF-2), $NF}'
  echo '</resources>'
} > $t/android-extra/res/values/values.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $t/android-extra/AndroidManifest.xml
aapt2 compile --dir $t/android-extra/res -o $t/res/android-extra.zip
aapt2 link --manifest $t/android-extra/AndroidManifest.xml \
  -o $t/android-extra.apk $t/res/android-extra.zip

# Stable ids from the given R.java (the styleable indexes are not ids).
awk -v pkg=$pkg '/public static final class / {type = $5}
  type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {sub(";", "", $NF); printf "%s:%s/%s = 0x%08x\n", pkg, type, $4, $NF}' \
  src/main/java/${pkg//.//}/R.java > $t/stable-ids.txt

aapt2 compile --dir src/main/res -o $t/res/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay -I $fw -I $t/android-extra.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids $t/stable-ids.txt --java $gen --extra-packages "$extra" -o $t/app.ap_ "${libs[@]}" -R $t/res/app.zip
rm -f $gen/${pkg//.//}/R.java
find $gen -name R.java > $t/r-sources.txt
javac -nowarn -d $t/classes @$t/r-sources.txt

package com.zalvabex.notification.heytap.screen.off;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows one drawable, given by resource id to the constructor, in the fragment_intro layout. The
 * id is kept in the arguments, so the system can rebuild the page with the no-argument
 * constructor.
 */
public class IntroFragment extends Fragment {
    int imageRes;

    public IntroFragment() {
    }

    public IntroFragment(int resid) {
        this.imageRes = resid;
        Bundle args = new Bundle();
        args.putInt("imageRes", resid);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.iv_intro_fragment);
        // imageRes is the id passed to the constructor.
        this.imageRes = requireArguments().getInt("imageRes");
        imageView.setImageResource(this.imageRes);

    }
}

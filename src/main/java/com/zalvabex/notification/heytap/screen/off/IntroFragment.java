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
 * Shows one drawable, given by resource id to the constructor, in the fragment_intro layout.
 */
public class IntroFragment extends Fragment {
    int imageRes;

    public IntroFragment(int resid) {
        this.imageRes = resid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.iv_intro_fragment);
        // imageRes is the id passed to the constructor.
        imageView.setImageResource(this.imageRes);

    }
}

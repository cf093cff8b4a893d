/*
 * Shows one page of an image carousel. newInstance packs a page index and an array of drawable ids
 * into the fragment arguments, and onCreateView reads them back to show images[position]. Only the
 * page at index 1 gets a start button, which opens MainActivity and closes the host activity.
 */
package com.android.xiaojieyx.app.SecondFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.android.xiaojieyx.MainActivity;
import com.d390015ns.dainisuan.R;

/**
 * 轮播碎片
 */
public class GuideFragment extends Fragment {

    int position;
    int[] images;

    /**
     * Arguments go through a Bundle rather than through fields, so they are restored when the
     * system recreates the fragment. position must be a valid index into images.
     */
    public static final GuideFragment newInstance(int position, int[] images) {

        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putIntArray("imgs", images);
        guideFragment.setArguments(bundle);
        return guideFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        position = getArguments().getInt("position");
        images = getArguments().getIntArray("imgs");
        View view = inflater.inflate(R.layout.fragment_guide, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_fragment_guide);
        Button button = (Button) view.findViewById(R.id.btn_fragment_start);

        imageView.setImageResource(images[position]);
        if (position == 1) {     //第二个界面才显示按钮
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // Finishing the host after starting MainActivity keeps the carousel from
                    // staying behind it on the back stack.
                    getActivity().finish();
                }
            });
        }

        return view;
    }
}

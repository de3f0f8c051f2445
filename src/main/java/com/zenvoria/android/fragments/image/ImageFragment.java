/*
 * Shows one picture, loaded by url through PicassoHelper into an ImageView built in code with no
 * layout file. newInstance stores the url and the zoomable flag in the arguments, and onCreateView
 * reads them back. It wires the tap only when zoomable and loads the first picture. updateImage
 * can swap the picture later, but only after onCreateView has created the view.
 */
package com.zenvoria.android.fragments.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zenvoria.android.main.app.PicassoHelper;

/** The task's picture; when zoomable, a tap asks the host to zoom it (the view's tag is the url). */
public class ImageFragment extends Fragment {
    private ImageView image;

    public interface OnImageClickListener {
        void onImageZoom(View v);
    }

    public static ImageFragment newInstance(String url, Boolean zoomable) {
        ImageFragment f = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("zoomable", zoomable);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        image = new ImageView(getContext());
        if (getArguments().getBoolean("zoomable")) {
            // The host activity must implement OnImageClickListener, or this cast throws a
            // ClassCastException on the tap.
            image.setOnClickListener(v -> ((OnImageClickListener) getActivity()).onImageZoom(v));
        }
        updateImage(getArguments().getString("url"));
        return image;
    }

    public void updateImage(String url) {
        // The tag is set before loading starts, so a zoom handler reading it gets the current url
        // even while the picture is still loading.
        image.setTag(url);
        PicassoHelper.getInstance().load(url).into(image);
    }
}

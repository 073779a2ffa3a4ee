/*
 * View binding for the activity_pixel_show layout. inflate builds the tree, and bind checks six
 * required children by id in a fixed order before the private constructor keeps the root and the
 * public view fields. The first child not found ends the checks, and bind throws a
 * NullPointerException naming that id's resource. The ids and view types here must therefore stay
 * in step with the layout file.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simple.fast.proxy.vpn.android.R;

import views.ViewFinder;

public final class ActivityPixelShowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout pixelBar;

    @NonNull
    public final ImageView pixelFlag;

    @NonNull
    public final ImageView pixelSet;

    @NonNull
    public final LinearLayout pixelShow;

    @NonNull
    public final TextView tvResult;

    private ActivityPixelShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout pixelBar, @NonNull ImageView pixelFlag,
            @NonNull ImageView pixelSet, @NonNull LinearLayout pixelShow,
            @NonNull TextView tvResult, @NonNull RelativeLayout view) {
        this.rootView = rootView;
        this.pixelBar = pixelBar;
        this.pixelFlag = pixelFlag;
        this.pixelSet = pixelSet;
        this.pixelShow = pixelShow;
        this.tvResult = tvResult;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPixelShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPixelShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new root view, not the parent, is returned. If
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_pixel_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPixelShowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the missing child.
        int id;
        missingId: {
            // Checked in order: pixel_bar, pixel_flag, pixel_set, pixel_show, tv_result, view. The
            // first null stops the sequence.
            id = R.id.pixel_bar;
            FrameLayout pixelBar = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelBar == null) {
                break missingId;
            }

            id = R.id.pixel_flag;
            ImageView pixelFlag = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelFlag == null) {
                break missingId;
            }

            id = R.id.pixel_set;
            ImageView pixelSet = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelSet == null) {
                break missingId;
            }

            id = R.id.pixel_show;
            LinearLayout pixelShow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelShow == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.view;
            // The view id must resolve to a RelativeLayout; bind fails without it even though only
            // the public fields are kept.
            RelativeLayout view = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different top-level type throws
            // ClassCastException.
            return new ActivityPixelShowBinding((ConstraintLayout) rootView, pixelBar, pixelFlag,
                    pixelSet, pixelShow, tvResult, view);
        }
        // For example, a missing tv_result leaves id = R.id.tv_result, and the exception message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the activity_pixel_main layout. inflate creates the view tree, and bind
 * resolves twelve required children by id in a fixed order and hands them to the private
 * constructor. The binding keeps the root and the public view fields that callers use. The first
 * child that cannot be found ends the lookups. bind then throws a NullPointerException carrying
 * that id's resource name, so the layout file and this class must keep the same ids and view
 * types.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simple.fast.proxy.vpn.android.R;

import views.ViewFinder;

public final class ActivityPixelMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout pixelBar;

    @NonNull
    public final TextView pixelCountry;

    @NonNull
    public final TextView pixelDown;

    @NonNull
    public final ImageView pixelFlag;

    @NonNull
    public final LinearLayoutCompat pixelLinear;

    @NonNull
    public final ImageView pixelSet;

    @NonNull
    public final ConstraintLayout pixelShape;

    @NonNull
    public final LinearLayout pixelShow;

    @NonNull
    public final ImageView pixelState;

    @NonNull
    public final TextView pixelUp;

    private ActivityPixelMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull FrameLayout pixelBar, @NonNull TextView pixelCountry,
            @NonNull TextView pixelDown, @NonNull ImageView pixelFlag,
            @NonNull LinearLayoutCompat pixelLinear, @NonNull ImageView pixelSet,
            @NonNull ConstraintLayout pixelShape, @NonNull LinearLayout pixelShow,
            @NonNull ImageView pixelState, @NonNull TextView pixelUp, @NonNull RelativeLayout view) {
        this.rootView = rootView;
        this.pixelBar = pixelBar;
        this.pixelCountry = pixelCountry;
        this.pixelDown = pixelDown;
        this.pixelFlag = pixelFlag;
        this.pixelLinear = pixelLinear;
        this.pixelSet = pixelSet;
        this.pixelShape = pixelShape;
        this.pixelShow = pixelShow;
        this.pixelState = pixelState;
        this.pixelUp = pixelUp;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPixelMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: layout params are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPixelMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually after inflation, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pixel_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPixelMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path after a break can report which view was
        // absent.
        int id;
        missingId: {
            // The lookups run in this order: imageView, pixel_bar, pixel_country, pixel_down,
            // pixel_flag, pixel_linear, pixel_set, pixel_shape, pixel_show, pixel_state, pixel_up
            // and view. Only the first missing one is reported.
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pixel_bar;
            FrameLayout pixelBar = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelBar == null) {
                break missingId;
            }

            id = R.id.pixel_country;
            TextView pixelCountry = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (pixelCountry == null) {
                break missingId;
            }

            id = R.id.pixel_down;
            TextView pixelDown = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (pixelDown == null) {
                break missingId;
            }

            id = R.id.pixel_flag;
            ImageView pixelFlag = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelFlag == null) {
                break missingId;
            }

            id = R.id.pixel_linear;
            // Each cast follows the view type the layout is expected to declare. A child with the
            // right id but another class throws ClassCastException instead of the missing-view
            // error.
            LinearLayoutCompat pixelLinear = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (pixelLinear == null) {
                break missingId;
            }

            id = R.id.pixel_set;
            ImageView pixelSet = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelSet == null) {
                break missingId;
            }

            id = R.id.pixel_shape;
            ConstraintLayout pixelShape = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelShape == null) {
                break missingId;
            }

            id = R.id.pixel_show;
            LinearLayout pixelShow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelShow == null) {
                break missingId;
            }

            id = R.id.pixel_state;
            ImageView pixelState = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelState == null) {
                break missingId;
            }

            id = R.id.pixel_up;
            TextView pixelUp = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (pixelUp == null) {
                break missingId;
            }

            id = R.id.view;
            // This child must be a RelativeLayout and must exist for bind to succeed.
            RelativeLayout view = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws.
            return new ActivityPixelMainBinding((ConstraintLayout) rootView, imageView, pixelBar,
                    pixelCountry, pixelDown, pixelFlag, pixelLinear, pixelSet, pixelShape,
                    pixelShow, pixelState, pixelUp, view);
        }
        // For example, if pixel_down is missing, lookups stop after pixel_country succeeds, id is
        // R.id.pixel_down, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

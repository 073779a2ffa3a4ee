/*
 * View binding for the activity_pixel_list layout. inflate builds the view tree, and bind looks up
 * each required child by id before the constructor keeps the root, the list and the image. bind
 * checks the children in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that id's resource, so a layout edit that drops or renames one of
 * these ids fails at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.fast.proxy.vpn.android.R;

import views.ViewFinder;

public final class ActivityPixelListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView pixelList;

    @NonNull
    public final ImageView pixelSet;

    private ActivityPixelListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout pixelBar, @NonNull RecyclerView pixelList,
            @NonNull ImageView pixelSet) {
        this.rootView = rootView;
        this.pixelList = pixelList;
        this.pixelSet = pixelSet;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPixelListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the XML are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPixelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the new root comes back instead of the parent.
        // Attachment, when asked for, is done afterwards with addView, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.activity_pixel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPixelListBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a break it names the missing
        // view.
        int id;
        missingId: {
            id = R.id.pixel_bar;
            LinearLayout pixelBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (pixelBar == null) {
                break missingId;
            }

            id = R.id.pixel_list;
            RecyclerView pixelList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (pixelList == null) {
                break missingId;
            }

            id = R.id.pixel_set;
            ImageView pixelSet = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pixelSet == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a ConstraintLayout; any
            // other type throws ClassCastException here.
            return new ActivityPixelListBinding((ConstraintLayout) rootView, pixelBar, pixelList,
                    pixelSet);
        }
        // For example, a layout without pixel_set arrives here with id = R.id.pixel_set, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

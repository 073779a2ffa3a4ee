/*
 * View binding for the item_server layout. inflate creates the view tree and bind resolves the
 * required children by id, treating the root view itself as the container. The first missing child
 * stops bind, which throws a NullPointerException naming that id's resource. Unlike the activity
 * bindings, it offers only the inflate overload that takes a parent, so callers always state the
 * parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.simple.fast.proxy.vpn.android.R;

import views.ViewFinder;

public final class ItemServerBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView nameText;

    private ItemServerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView checkIcon,
            @NonNull ImageView flagIcon, @NonNull LinearLayoutCompat container,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.flagIcon = flagIcon;
        this.container = container;
        this.nameText = nameText;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root comes back; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerBinding bind(@NonNull View rootView) {
        // After a break, id holds the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView checkIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView flagIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }

            // The container is not found by id: it is the root view itself, so container and
            // getRoot return the same object. A root that is not a LinearLayoutCompat throws
            // ClassCastException.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.tv_name;
            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemServerBinding((LinearLayoutCompat) rootView, checkIcon, flagIcon,
                    container, nameText);
        }
        // Because container needs no lookup, the error can only name iv_check, iv_flag or tv_name.
        // For example, a missing tv_name reports R.id.tv_name's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

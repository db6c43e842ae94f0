/*
 * Inflates item_level and finds its circular image at construction, so a layout without that id
 * fails at once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelin.app.R;
import com.jalvelin.app.databinding.Views;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of item_level.xml, in the form the view binding generator gives it.
 */
public final class ItemLevelBinding {
    public final View root;
    public final CircleImageView image;

    private ItemLevelBinding(View root) {
        this.root = root;
        this.image = Views.require(root, R.id.image);
    }

    /**
     * The levels adapter passes false for attachToParent, which leaves RecyclerView to add the row
     * itself.
     */
    public static ItemLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemLevelBinding(inflater.inflate(R.layout.item_level, parent, attachToParent));
    }
}

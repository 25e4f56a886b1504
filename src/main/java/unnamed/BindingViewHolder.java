/*
 * Builds a RecyclerView row holder from nothing but a binding class. The public constructor
 * inflates the binding by reflection and passes it to the private one, which hands the root view
 * to RecyclerView.ViewHolder and keeps the binding for the adapter to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row made from a view binding class: its static inflate(LayoutInflater, ViewGroup, boolean)
 * builds the row's views under the parent.
 */
public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingViewHolder(ViewGroup parent, Class<B> bindingClass) {
        this(inflate(parent, bindingClass));
    }

    private BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static <B extends ViewBinding> B inflate(ViewGroup parent, Class<B> bindingClass) {
        try {
            // Passing false leaves attaching the row to the RecyclerView; a class without that
            // static method, or whose inflate throws, ends in IllegalArgumentException.
            return bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a view binding: " + bindingClass, e);
        }
    }
}

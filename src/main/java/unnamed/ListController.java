/*
 * Links a PtrFrameLayout and a RecyclerView to a Source. createView must run first, because it
 * stores the pull container that bind then configures. bind sets the layout manager and adapter,
 * makes a pull call refresh, and observes the source's items, ending the spinner and passing each
 * list to the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A pull-to-refresh list fed by a paged source: pulling refreshes the source, and each new list
 * it publishes is shown.
 */
public class ListController<T, K, VH extends RecyclerView.ViewHolder> {

    /**
     * The pages of a list: refresh starts over, and items holds all that is loaded.
     */
    public interface Source<T> {
        LiveData<List<T>> getItems();

        void refresh();
    }

    /**
     * Receives each whole list the source publishes and replaces what it shows.
     */
    public interface Adapter<T> {
        void setItems(List<T> items);
    }

    private PtrFrameLayout ptrFrameLayout;

    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.moment_list_view, container, false);
        ptrFrameLayout = view.findViewById(R.id.pull_refresh_container);
        return view;
    }

    /**
     * The adapter must be both a RecyclerView adapter and an Adapter of T. The fragment's view
     * must already exist, because getView is read here.
     */
    public <A extends RecyclerView.Adapter<VH> & Adapter<T>> void bind(Fragment fragment, Source<T> source, A adapter, boolean pullToRefreshDisabled) {
        RecyclerView list = fragment.getView().findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        list.setAdapter(adapter);
        ptrFrameLayout.setEnabled(!pullToRefreshDisabled);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                source.refresh();
            }
        });
        // Observing through the view's lifecycle owner drops the observer with the view;
        // refreshComplete runs on every update, including ones no pull started.
        source.getItems().observe(fragment.getViewLifecycleOwner(), items -> {
            ptrFrameLayout.refreshComplete();
            adapter.setItems(items);
        });
    }
}

/*
 * Backs the list of place types and its search box with two lists: places, the full list as given,
 * and shownPlaces, which rows are built from. The filter builds each new result from places and
 * swaps it into shownPlaces when it publishes. Row count, row text and the id handed over on a tap
 * all read shownPlaces, so they follow the last published result. setPlaceClickListener must be
 * called before any row is tapped, because the click calls the listener without a null check.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import models.PlaceType;
import trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.R;

/**
 * One row per place type, by name. The filter keeps the place types whose name contains the typed
 * text, case ignored; the rows and the ids handed to the listener follow the filtered list.
 */
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceHolder> implements Filterable {

    public interface PlaceClickListener {
        void openInGoogleMaps(int position, String placeTypeId);
    }

    private final ArrayList<PlaceType> places;
    private ArrayList<PlaceType> shownPlaces;
    private PlaceClickListener placeClickListener;

    /**
     * The activity may be null, so rows are inflated from their parent's context.
     */
    public PlaceAdapter(Activity activity, ArrayList<PlaceType> places) {
        this.places = places;
        this.shownPlaces = places;
    }

    public void setPlaceClickListener(PlaceClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    @NonNull
    @Override
    public PlaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaceHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PlaceHolder holder, int position) {
        ((TextView) holder.itemView).setText(shownPlaces.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the row was bound, because rows are
                // recycled and a filter can change the list in between.
                int tapped = holder.getAdapterPosition();
                placeClickListener.openInGoogleMaps(tapped, shownPlaces.get(tapped).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownPlaces.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs this on a worker thread, so it only builds a new list here;
            // shownPlaces is replaced later, in publishResults on the main thread.
            @Override
            protected FilterResults performFiltering(CharSequence typed) {
                // Both sides are lowercased with Locale.ROOT, so the match ignores case the same
                // way under every device locale: typed "BANK" becomes "bank" and matches "Bank".
                // An empty text is contained in every name, so clearing the box brings back every
                // place.
                String part = typed.toString().toLowerCase(Locale.ROOT);
                ArrayList<PlaceType> matches = new ArrayList<>();
                for (PlaceType place : places) {
                    if (place.getName().toLowerCase(Locale.ROOT).contains(part)) {
                        matches.add(place);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence typed, FilterResults results) {
                // Full rebind, since the new list can differ from the old one anywhere.
                shownPlaces = (ArrayList<PlaceType>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class PlaceHolder extends RecyclerView.ViewHolder {
        PlaceHolder(View itemView) {
            super(itemView);
        }
    }
}

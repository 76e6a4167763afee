/*
 * Keeps a campaign row's binding so binding reaches its views without further lookups. The
 * binding's LinearLayout root becomes itemView.
 */
package stamp;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.StampCampaignBinding;

public final class StampCampaignViewHolder extends RecyclerView.ViewHolder {
    public final StampCampaignBinding binding;

    public StampCampaignViewHolder(final StampCampaignBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.HomeService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list rather than a copy, so updateServices also changes the caller's list.
 */
public final class ServiceListAdapter2 extends RecyclerView.Adapter<ServiceViewHolder> {

    private final ArrayList<HomeService> serviceList;

    public ServiceListAdapter2(ArrayList<HomeService> serviceList) {
        this.serviceList = serviceList;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return this.serviceList.size();
    }

    /**
     * Passing the adapter's own list leaves it empty, because clear runs before addAll. Every row
     * is rebound afterwards.
     */
    public final void updateServices(List<HomeService> planList) {
        this.serviceList.clear();
        this.serviceList.addAll(planList);
        notifyDataSetChanged();
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        HomeService service = this.serviceList.get(position);
        holder.bind(service);
    }

    @Override // RecyclerView.Adapter
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemServiceBinding inflate = ItemServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServiceViewHolder(inflate);
    }
}

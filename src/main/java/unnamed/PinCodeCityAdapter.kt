package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The cities of a pincode in the RSU feasibility form's drop-down: one text row each; a tap hands
 * the city to onItemSelected. (Not the COCP PinCodeAdapter, a spinner adapter of pincode beans.)
 */
class PinCodeCityAdapter(
    private val cities: List<String>,
    private val onItemSelected: (Any?) -> Unit
) : RecyclerView.Adapter<PinCodeCityAdapter.CityViewHolder>() {

    class CityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityText: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.cityText.text = city
        holder.itemView.setOnClickListener { onItemSelected(city) }
    }

    override fun getItemCount() = cities.size
}

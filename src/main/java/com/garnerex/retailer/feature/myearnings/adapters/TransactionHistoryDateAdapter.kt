/*
 * Shows transactions grouped under date headings. Each outer row gets a label from the pair's
 * first value and a nested list of its Content items, drawn by TransactionsAdapter. The caller
 * supplies one callback for two kinds of event. A click on an item in a nested list calls it with
 * that Content and code 0. A tap on the filter icon of any row calls it with null and code 1. The
 * callback must therefore check the code before it uses the Content.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.TransactionHistoryDatedItemBinding
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content

class TransactionHistoryDateAdapter(
    val context: Context,
    private val transactionList: ArrayList<Pair<String,ArrayList<Content>>>,
    private val itemClickCallback: (Content?, Int) -> Unit,
) : RecyclerView.Adapter<TransactionHistoryDateAdapter.ViewHolder>()  {
    /**
     * Overwritten each time a row is inflated, so it refers only to the newest row, while every
     * ViewHolder keeps its own binding.
     */
    private var binding : TransactionHistoryDatedItemBinding? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(context, transactionList[position], itemClickCallback)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = TransactionHistoryDatedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int = transactionList.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    override fun getItemViewType(position: Int): Int = position

    class ViewHolder (val binding: TransactionHistoryDatedItemBinding) :  RecyclerView.ViewHolder(binding.root){
        fun bindItems(
            context: Context,
            transaction: Pair<String, ArrayList<Content>>,
            itemClickCallback: (Content?, Int) -> Unit
        ) {
            val list = transaction.second
            binding.transactionDateText.text = transaction.first
            // The nested list cannot scroll on its own, so vertical scrolling is left to the outer
            // list.
            val layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false // Disable vertical scrolling
                }
            }

            binding.transactionMainRecycler.layoutManager = layoutManager
            // A new nested adapter is built on every bind, and its item clicks are forwarded with
            // code 0.
            val adapter = TransactionsAdapter(context, list) {
                itemClickCallback(it, 0)
            }
            binding.transactionMainRecycler.adapter = adapter
            binding.transactionMainRecycler.adapter?.notifyDataSetChanged()

            binding.filterImage.setOnClickListener {
                itemClickCallback(null, 1)
            }
        }
    }

}

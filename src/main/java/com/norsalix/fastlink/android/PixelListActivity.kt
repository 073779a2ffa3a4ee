/*
 * Server picker that lists ServerList.servers and, on a tap, makes the tapped server the only
 * selected one, posts it through StatusViewModel and closes. The adapter reads the shared list
 * directly on each count and bind, and its click handler changes the selected flags on those
 * shared items.
 */
package com.norsalix.fastlink.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityPixelListBinding
import app.ui.binding.ItemServerBinding
import com.simple.fast.proxy.vpn.android.R
import app.pixel.ServerList
import app.pixel.StatusBarUtils
import app.pixel.StatusViewModel

class PixelListActivity : AppCompatActivity() {

    private lateinit var vb: ActivityPixelListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPixelListBinding.inflate(layoutInflater)
        setContentView(vb.root)
        StatusBarUtils.applyImmersiveWindow(window)
        // The pixelSet view only closes this screen.
        vb.pixelSet.setOnClickListener(this::onBackClicked)
        vb.pixelList.layoutManager = LinearLayoutManager(this)
        vb.pixelList.adapter = Adapter()
    }

    private fun onBackClicked(it: View) {
        finish()
    }


    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return ServerList.servers.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemServerBinding.inflate(layoutInflater, parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder keeps no fields, so each bind re-binds the generated binding to the row's
            // view.
            val binding = ItemServerBinding.bind(holder.itemView)
            val item = ServerList.servers[position]
            binding.nameText.text = item.country
            binding.flagIcon.setImageResource(item.flagResource)
            // Both branches set the icon, so a recycled row never keeps the previous row's check.
            if (item.selected) {
                binding.checkIcon.setBackgroundResource(R.mipmap.checked)
            } else {
                binding.checkIcon.setBackgroundResource(R.mipmap.uncheck)
            }
            binding.container.setOnClickListener {

                // Clearing every flag before setting the tapped one leaves a single selection.
                ServerList.servers.forEach {
                    it.selected = false
                }

                item.selected = true
                // postValue delivers on the main thread later, so observers see the new server
                // after this handler returns.
                StatusViewModel.getSelectedServerLiveData().postValue(item)

                // Redraws the rows just before finish closes the screen.
                notifyDataSetChanged()

                finish()
            }
        }
    }
}

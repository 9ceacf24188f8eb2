/*
 * Feeds a RecyclerView with instruction rows of three kinds: section headers, stroke-order rows
 * and single-character rows. getItemViewType maps each InstructionItem to a layout resource id,
 * onCreateViewHolder inflates that same id and looks up only the widgets in that layout, and
 * onBindViewHolder fills them. Stroke drawings are CharacterView instances built on the first bind
 * and kept on the item itself, so later binds move those same views into the current holder's
 * containers instead of creating them again. Taps on the stroke containers or the character text
 * go to CharacterClickListener with a slot number of 0, 1 or 2.
 */
package app.instructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.calderix.selrovan.AppResourceIds
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.ui.instructions.InstructionsFragment

import app.base.CharacterDisplayMode
import app.strokes.CharacterView
import app.model.InstructionItem

class InstructionsAdapter(
    fragment: InstructionsFragment,
    view: View,
    @JvmField val dataset: List<InstructionItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    InstructionsListener {

    @JvmField var lastClickTime: Long = 0

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * The value returned is a layout resource id, which onCreateViewHolder inflates directly.
     * Positions past the end of the dataset, and non-header items whose display mode is neither
     * Order nor Character, fall back to the header layout.
     */
    override fun getItemViewType(position: Int): Int {

        if (position < dataset.size) {
            if (dataset[position].isHeader) {
                return AppResourceIds.layout.character_item_header
            } else if (dataset[position].displayMode == CharacterDisplayMode.Order) {
                return AppResourceIds.layout.instruction_order_item
            } else if (dataset[position].displayMode == CharacterDisplayMode.Character) {
                return AppResourceIds.layout.instruction_character_item
            }
        } else
            return AppResourceIds.layout.character_item_header

        return AppResourceIds.layout.character_item_header
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns a CharacterViewHolder for every view
        // type. The widget fields it filled match this item's layout, so each branch below touches
        // only the fields its layout provides.
        val viewHolder = holder as CharacterViewHolder
        val item = dataset[position]

        if (!item.isHeader) {

            val density = MainActivity.instance!!.applicationContext.resources.displayMetrics.density

            // Pixel sizes are dp times density, with 0.5 added before truncating to round. At
            // density 2.0 the 2 dp margin becomes 4.0 + 0.5, which truncates to 4 px.
            val margin = (2.0f * density + 0.5f).toInt()

            if (item.displayMode == CharacterDisplayMode.Order) {

                val sizeInDp = 38
                // At density 2.0, 38 dp gives 76.5, which truncates to 76 px. One LayoutParams
                // object is built per bind and shared by every stroke view created below.
                val size = (sizeInDp * density + 0.5f).toInt()
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(margin, margin, margin, margin)
                layoutParams.width = size
                layoutParams.height = size

                var strokeIndex = 0
                viewHolder.textViewDescription.text = item.description

                // Both containers are emptied before refilling so that views from an earlier
                // binding of this recycled holder do not pile up. Any exception here is ignored
                // and binding continues.
                try {
                    viewHolder.orderLayout1.removeAllViews()
                } catch (ex: Exception) {
                }
                try {
                    viewHolder.orderLayout2.removeAllViews()
                } catch (ex: Exception) {
                }


                // Order items need orderStrokes, or !! throws. The first entry fills orderLayout1
                // and orderViews1, and every later entry targets orderLayout2 and orderViews2.
                for (strokeData in item.orderStrokes!!) {

                    // Views are built only when the item has no cached list for this slot yet;
                    // otherwise the cached views are reused.
                    if ((strokeIndex == 0 && item.orderViews1 == null) ||
                        (strokeIndex == 1 && item.orderViews2 == null)
                    ) {

                        if (strokeIndex == 0) {
                            item.orderViews1 = ArrayList()
                        } else {
                            item.orderViews2 = ArrayList()
                        }

                        //первый вид получает id = -1, остальные - номер медианы
                        for (medianIndex in 0..strokeData.medians.size) {

                            val characterView = CharacterView(
                                MainActivity.instance!!.applicationContext,
                                strokeData, if (medianIndex != 0) medianIndex else -1
                            )

                            // The -1 view is drawn in the accent color without the grid, which
                            // sets it apart from the numbered steps that follow.
                            if (medianIndex == 0) {
                                characterView.forceAccentColor = true
                                characterView.showGrid = false
                            }

                            characterView.layoutParams = layoutParams

                            // Each new view is shown in the holder's container and also stored on
                            // the item, which keeps it for the next bind.
                            if (strokeIndex == 0) {
                                viewHolder.orderLayout1.addView(characterView)
                                item.orderViews1?.add(characterView)
                            } else {
                                viewHolder.orderLayout2.addView(characterView)
                                item.orderViews2?.add(characterView)
                            }
                        }
                    } else {

                        val list: List<View>
                        if (strokeIndex == 0) {
                            list = item.orderViews1!!
                        } else {
                            list = item.orderViews2!!
                        }

                        // An Android view can have only one parent, and adding a view that still
                        // has one throws. So each cached view is first removed from the container
                        // it was last placed in. If that parent is null or is not a LinearLayout,
                        // the cast fails, the exception is swallowed and the view is simply added.
                        for (characterView in list) {

                            try {
                                if ((characterView.parent as LinearLayout).indexOfChild(
                                        characterView
                                    ) != -1
                                )
                                    (characterView.parent as LinearLayout).removeView(
                                        characterView
                                    )
                            } catch (ex: Exception) {
                            }

                            if (strokeIndex == 0) {
                                viewHolder.orderLayout1.addView(characterView)
                            } else {
                                viewHolder.orderLayout2.addView(characterView)
                            }
                        }
                    }

                    strokeIndex++
                }

                // A container gets a click listener only when it holds views: slot 0 for the first
                // container and slot 1 for the second.
                if (viewHolder.orderLayout1.childCount > 0)
                    viewHolder.orderLayout1.setOnClickListener(
                        CharacterClickListener(
                            this,
                            viewHolder,
                            item,
                            0
                        )
                    )

                if (viewHolder.orderLayout2.childCount > 0)
                    viewHolder.orderLayout2.setOnClickListener(
                        CharacterClickListener(
                            this,
                            viewHolder,
                            item,
                            1
                        )
                    )
            } else if (item.displayMode == CharacterDisplayMode.Character) {

                val sizeInDp = 38
                val size = (sizeInDp * density + 0.5f).toInt()

                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.height = size
                layoutParams.width = size
                layoutParams.setMargins(margin, margin, margin, margin)

                // Character items need strokeData, or !! throws. Its symbol fills the text that
                // acts as the tap target.
                val strokeData = item.strokeData!!
                viewHolder.textViewCharacter.text = strokeData.symbol


                viewHolder.orderLayout.removeAllViews()

                if (item.orderViews1 == null) {

                    item.orderViews1 = ArrayList()

                    // One view is made per median, numbered from 1, so 3 medians give views 1, 2
                    // and 3 with no -1 view. All of them are cached in orderViews1.
                    for (strokeIndex in 1..strokeData.medians.size) {

                        val characterView = CharacterView(
                            MainActivity.instance!!.applicationContext,
                            strokeData, strokeIndex
                        )
                        characterView.layoutParams = layoutParams
                        viewHolder.orderLayout.addView(characterView)
                        item.orderViews1?.add(characterView)
                    }
                } else {
                    // This uses the same reparenting as the Order branch, but here the previous
                    // parent is expected to be a FlexboxLayout.
                    for (characterView in item.orderViews1!!) {

                        try {
                            if ((characterView.parent as FlexboxLayout).indexOfChild(
                                    characterView
                                ) != -1
                            )
                                (characterView.parent as FlexboxLayout).removeView(characterView)
                        } catch (ex: Exception) {
                        }

                        viewHolder.orderLayout.addView(characterView)
                    }
                }

                // In this mode only the character text is clickable, and it is reported as slot 2.
                viewHolder.textViewCharacter.setOnClickListener(
                    CharacterClickListener(
                        this,
                        viewHolder,
                        item,
                        2
                    )
                )
            }
        } else {
            viewHolder.textViewHeader.text = item.headerText
            // A count of 5 shows as " (5)" after the header text.
            viewHolder.textViewHeaderCount.text = " (" + item.count + ")"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout's root parameters resolve against it.
        val characterView =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false /*attachToRoot*/)

        val holder = CharacterViewHolder(characterView)

        // Only the widgets of the inflated layout are looked up. Any viewType other than the two
        // instruction layouts is treated as a header layout.
        if (viewType == AppResourceIds.layout.instruction_order_item) {
            holder.textViewDescription = characterView.findViewById(AppResourceIds.id.item_description)
            holder.orderLayout1 = characterView.findViewById(AppResourceIds.id.order_layout1)
            holder.orderLayout2 = characterView.findViewById(AppResourceIds.id.order_layout2)
        } else if (viewType == AppResourceIds.layout.instruction_character_item) {
            holder.textViewCharacter = characterView.findViewById(AppResourceIds.id.item_character)
            holder.orderLayout = characterView.findViewById(AppResourceIds.id.order_layout)
        } else {
            holder.textViewHeader =
                characterView.findViewById(AppResourceIds.id.characterHeaderTextView)
            holder.textViewHeaderCount =
                characterView.findViewById(AppResourceIds.id.characterCountHeaderTextView)
        }

        return holder
    }
}

/*
 * Supplies a RecyclerView with character rows that can be split under header rows carrying a
 * count. The constructor and any later rebuild go through buildDisplayList. It strips headers and
 * extra copies left from earlier runs, can duplicate characters under several reading letters,
 * sorts by the AppSettings order and group and inserts header items. Each row's view type is a
 * layout resource id, so onCreateViewHolder inflates it directly and wires either the item views
 * or the header views. Filtering is handed to ResultFilter, and updateHeaderText fills a separate
 * header view from the same displayedItems list.
 */
package app.characters

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment

import app.base.AppSettings
import app.base.AppUtils
import app.filter.CharacterFilterItem
import app.feedback.ResultFilter

class CharactersAdapter(context: Context, dataset: ArrayList<CharacterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, CharactersListener {
	val context: Context
	val dataset: ArrayList<CharacterItem>
	var itemListener: CharacterFilterItem? = null
	@JvmField
	var lastSelectedId: Long = 0
	@JvmField
	var displayedItems: Any

	init {
		this.context = context
		this.dataset = dataset
		// Passing null makes buildDisplayList work on dataset itself, so the build mutates the
		// adapter's own list.
		displayedItems = buildDisplayList(null)
	}

	override fun getItemCount(): Int {
		return (displayedItems as List<*>).size
	}

	/**
	 * The value is a layout id, either R.layout.character_item or R.layout.character_item_header,
	 * and it is inflated as-is in onCreateViewHolder.
	 */
	override fun getItemViewType(position: Int): Int {
		return ((displayedItems as List<*>)[position] as CharacterItem).viewType
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

		val vh: CharacterViewHolder = CharacterViewHolder(item)
		// Only the item layout has these views; any other view type is wired as a header.
		if (viewType == R.layout.character_item) {
			vh.favoriteIndicator = item.findViewById(R.id.favorite_indicator)
			vh.characterLayout = item.findViewById(R.id.characterLayout)
			vh.textViewCharacter = item.findViewById(R.id.item_character)
			vh.textViewKun = item.findViewById(R.id.item_kun)
			vh.textViewOn = item.findViewById(R.id.item_on)
			vh.textViewTags = item.findViewById(R.id.item_tags)
			vh.textViewStructure = item.findViewById(R.id.item_structure)
		} else {
			vh.textViewHeader = item.findViewById(R.id.characterHeaderTextView)
			vh.textViewHeaderCount = item.findViewById(R.id.characterCountHeaderTextView)
		}
		return vh
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh: CharacterViewHolder = holder as CharacterViewHolder
		val item = (displayedItems as List<*>)[position] as CharacterItem
		if (!item.isHeader) {
			val settings: AppSettings = AppSettings.instance
			if (settings.charactersFavorites.contains(item.character)) vh.favoriteIndicator.visibility =
				View.VISIBLE
			else vh.favoriteIndicator.visibility = View.GONE
			vh.textViewCharacter.text = item.character

			// A charactersTranscription of 0 shows firstReading and secondReading; any other value
			// shows the romaji readings, with kun set in italic.
			val on = if (settings.charactersTranscription == 0) item.firstReading else item.onyomiRomaji
			vh.textViewOn.text = if (on.isNullOrEmpty()) "-" else on
			val kun = if (settings.charactersTranscription == 0) item.secondReading else item.kunyomiRomaji
			vh.textViewKun.text = if (kun.isNullOrEmpty()) "-" else kun
			if (settings.charactersTranscription == 0) vh.textViewKun.setTypeface(
				null,
				Typeface.NORMAL
			)
			else vh.textViewKun.setTypeface(null, Typeface.ITALIC)
			// The formatted tags are cached on the item; buildDisplayList resets them to null, so
			// they are recomputed once after each rebuild.
			if (item.tagsText == null) {
				item.tagsText = AppUtils.formatItemInfo(item, true)
			}
			if (item.tagsText != null && item.tagsText!!.length > 0) {
				if (vh.textViewTags.visibility == View.GONE) vh.textViewTags.visibility =
					View.VISIBLE
				vh.textViewTags.text =
					if (item.tagsText == null) SpannableString("")
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
						item.tagsText, Html.FROM_HTML_MODE_LEGACY
					) else Html.fromHtml(
						item.tagsText
					)
			} else {
				vh.textViewTags.visibility = View.GONE
			}
			var text = item.structure
			if (item.strokeSuffix().length > 0) {
				text = text + item.strokeSuffix()
			}
			val spannable = SpannableStringBuilder(text)
			// Only the first character of the structure text is colored green, so the text must be
			// at least one character long for the span range 0 to 1.
			spannable.setSpan(
				ForegroundColorSpan(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) MainActivity.instance!!
					.getColor(R.color.green) else MainActivity.instance!!.resources.getColor(
						R.color.green
					)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
			)
			vh.textViewStructure.text = spannable
			vh.characterLayout.setOnClickListener(CharacterClickListener(this ,vh, item, 0))
		} else {
			vh.textViewHeader.text = item.headerText
			// A count of 12 shows as " (12)".
			vh.textViewHeaderCount.text = " (" + item.headerCount + ")"
		}
	}

	override fun getFilter(): Filter {
		return ResultFilter(this, 2)
	}

	override fun updateHeaderText(headerView: View?, position: Int) {
		if (headerView != null && !(displayedItems as List<*>).isEmpty()) {
			val headerTextView: TextView =
				headerView.findViewById(R.id.characterHeaderTextView)
			// Grouped items carry headerText too, so any row of a group yields that group's label.
			headerTextView.text = ((displayedItems as List<*>)[position] as CharacterItem).headerText

			val headerCountTextView: TextView =
				headerView.findViewById(R.id.characterCountHeaderTextView)
			headerCountTextView.text = " (" + ((displayedItems as List<*>)[position] as CharacterItem).headerCount + ")"
		}
	}

	/**
	 * Mode 0 builds a flat list; mode 1, used when charactersGroup is above 0, inserts a header
	 * before each run of items with the same group key.
	 */
	fun buildDisplayList(filtered: List<CharacterItem>?): ArrayList<CharacterItem> {
		var count = 0
        val result = ArrayList<CharacterItem>()
		val mode = if (AppSettings.instance.charactersGroup > 0) 1 else 0

		// When the filtered list is a MutableList, it is edited in place as well, and so is
		// dataset when it is used.
		var source: MutableList<CharacterItem> = (filtered as? MutableList<CharacterItem>) ?: dataset

		val highlightedItems = source
            .filter { it.isExtra || it.isHeader }
		// Headers and extra copies from an earlier build are dropped here so that repeated
		// rebuilds do not pile them up.
		for (highlighted in highlightedItems) source.remove(highlighted)

		// Readings grouping: each character is filed under the first letter of its romaji readings,
		// with an extra copy for every further distinct letter
		if (AppSettings.instance.charactersGroup == 3) {
            val extra: ArrayList<CharacterItem> = ArrayList<CharacterItem>()
			for (item in source) {
                // With kun "a|b" and on "ka" this gives "a|b,ka", which is split on "|" and ","
                // into a, b and ka, giving groups a, b and k.
                val bothReadings = "${item.kunyomiRomaji},${item.onyomiRomaji}".trim()
				if (bothReadings.isNotEmpty() && bothReadings != ",") {
					if (bothReadings.contains("|") || bothReadings.contains(",")) {
						val delimiter =
							if (bothReadings.contains("|")) "|"
							else ","
						val parts =
							bothReadings.split(delimiter, ",").map { it.trim() }
                        val groups: MutableList<String> = ArrayList()
						for (part in parts) {
							if (part.isNotEmpty()) {
                                var first = part[0].toString()
                                // A leading "-" is skipped, so "-ka" files under "k".
                                if (first == "-" && part.length > 1) first = part[1].toString()
								if (first.isNotEmpty()) {
									if (!groups.contains(first)) groups.add(first)
								}
							}
						}
						// The groups list is empty only when every part is blank; the item then
						// takes the first character of the combined string.
						if (!groups.isEmpty()) {
							item.group = groups[0]
							groups.removeAt(0)
							if (!groups.isEmpty()) {
								for (group in groups) {
                                    // The copy takes the listed fields and its own group, and
                                    // isExtra marks it for removal at the next rebuild.
                                    val additionalItem = CharacterItem()
									additionalItem.unicode = item.unicode
									additionalItem.firstReading = item.firstReading
									additionalItem.secondReading = item.secondReading
									additionalItem.onyomiRomaji = item.onyomiRomaji
									additionalItem.kunyomiRomaji = item.kunyomiRomaji
									additionalItem.grade = item.grade
									additionalItem.frequency = item.frequency
									additionalItem.readingKunPlain = item.readingKunPlain
									additionalItem.character = item.character
									additionalItem.strokeCount = item.strokeCount
									additionalItem.jlpt = item.jlpt
									additionalItem.joyo = item.joyo
									additionalItem.structure = item.structure
									additionalItem.radical = item.radical

									additionalItem.jlptLevel = item.jlptLevel
									additionalItem.joyoLevel = item.joyoLevel
									additionalItem.jinmeiLevel = item.jinmeiLevel

									additionalItem.viewType = item.viewType

									additionalItem.group = group
									additionalItem.isExtra = true
									extra.add(additionalItem)
								}
							}
						} else {
							item.group = bothReadings[0].toString()
						}
					} else {
						item.group = bothReadings[0].toString()
					}
				} else {
					// Items whose readings give an empty combined string or a bare "," all share
					// the group "ZZ".
					item.group = "ZZ"
				}
			}

			if (!extra.isEmpty()) source.addAll(extra)
		}

		// When grouped, items are sorted by the group key first, then by the selected order
		when (AppSettings.instance.charactersOrder) {
			0 -> if (mode == 0) {
				source = source.sortedWith(compareBy { it.unicode }).toMutableList()
			} else {
				val comparator: Comparator<CharacterItem> = when (AppSettings.instance.charactersGroup) {
					1 -> compareBy({ it.strokeCount }, { it.unicode })
					2 -> compareBy({ it.radical }, { it.unicode })
					3 -> compareBy({ it.group }, { it.unicode })
					4 -> compareBy({ it.frequencyKey() }, { it.unicode })
					5 -> compareBy { it.gradeKey() }
					else -> compareBy { it.unicode }
				}
				// For group 5 the list is ordered by gradeKey and then by unicode.
				if (AppSettings.instance.charactersGroup == 5) {
					source = source.sortedWith(
						compareBy<CharacterItem> { it.gradeKey() }.thenBy { it.unicode }
					).toMutableList()
				} else {
					source = source.sortedWith(comparator).toMutableList()
				}
			}
			1 -> if (mode == 0) {
				source = source.sortedWith(compareBy { it.readingKunPlain }).toMutableList()
			} else {
				val comparator: Comparator<CharacterItem> = when (AppSettings.instance.charactersGroup) {
					1 -> compareBy({ it.strokeCount }, { it.readingKunPlain })
					2 -> compareBy({ it.radical }, { it.readingKunPlain })
					3 -> compareBy({ it.group }, { it.readingKunPlain })
					4 -> compareBy({ it.frequencyKey() }, { it.readingKunPlain })
					5 -> compareBy { it.gradeKey() }
					else -> compareBy { it.readingKunPlain }
				}
				if (AppSettings.instance.charactersGroup == 5) {
					source = source.sortedWith(
						compareBy<CharacterItem> { it.gradeKey() }.thenBy { it.readingKunPlain }
					).toMutableList()
				} else {
					source = source.sortedWith(comparator).toMutableList()
				}
			}
			// Order 2 sorts by stroke count, then frequency, then unicode, behind the group key
			// when grouped.
			2 -> if (mode == 0) {
				source = source.sortedWith(
					compareBy({ it.strokeCount }, { it.frequency }, { it.unicode })
				).toMutableList()
			} else {
				val comparator: Comparator<CharacterItem> = when (AppSettings.instance.charactersGroup) {
					1 -> compareBy({ it.strokeCount }, { it.frequency }, { it.unicode })
					2 -> compareBy({ it.radical }, { it.strokeCount }, { it.frequency }, { it.unicode })
					3 -> compareBy({ it.group }, { it.strokeCount }, { it.frequency }, { it.unicode })
					4 -> compareBy({ it.frequencyKey() }, { it.strokeCount }, { it.frequency }, { it.unicode })
					5 -> compareBy({ it.gradeKey() }, { it.strokeCount }, { it.frequency })
					else -> compareBy { it.strokeCount }
				}
				if (AppSettings.instance.charactersGroup == 5) {
					source = source.sortedWith(
						compareBy<CharacterItem> { it.gradeKey() }
							.thenBy { it.strokeCount }
							.thenBy { it.frequency }
							.thenBy { it.unicode }
					).toMutableList()
				} else {
					source = source.sortedWith(comparator).toMutableList()
				}
			}
			// Order 3 puts grade first when ungrouped, followed by stroke count and unicode.
			3 -> if (mode == 0) {
				source = source.sortedWith(
					compareBy({ it.grade }, { it.strokeCount }, { it.unicode })
				).toMutableList()
			} else {
				val comparator: Comparator<CharacterItem> = when (AppSettings.instance.charactersGroup) {
					1 -> compareBy({ it.strokeCount }, { it.grade })
					2 -> compareBy({ it.radical }, { it.grade })
					3 -> compareBy({ it.group }, { it.grade })
					4 -> compareBy({ it.frequencyKey() }, { it.grade })
					5 -> compareBy({ it.gradeKey() }, { it.grade }, { it.unicode })
					else -> compareBy({ it.grade }, { it.unicode })
				}
				if (AppSettings.instance.charactersGroup == 5) {
					source = source.sortedWith(
						compareBy<CharacterItem> { it.gradeKey() }
							.thenBy { it.grade }
							.thenBy { it.strokeCount }
							.thenBy { it.unicode }
					).toMutableList()
				} else {
					source = source.sortedWith(comparator).toMutableList()
				}
			}
		}

		var current = ""
		var counter: CharacterItem? = null
		for (item in source) {
			// Resetting tagsText forces onBindViewHolder to rebuild the tags text for this
			// arrangement.
			item.tagsText = null
			if (mode == 0) {
				result.add(item)
				continue
			}

			var key = ""
			when (AppSettings.instance.charactersGroup) {
				// A character with 5 strokes files under "5 画".
				1 -> key = "${item.strokeCount} 画"
				2 -> key = context.resources.getString(R.string.filterRadical) + " : " + item.radical
				3 -> key = item.group.uppercase()
				4 -> key = item.frequencyKey()
				5 -> key = item.gradeKey()
				else -> key = ""
			}

			if (key.isNotEmpty()) {
				item.headerText = key
				// A new header starts whenever the key changes, and the header before it receives
				// the number of items counted since. For example, keys A, A, B give header A with
				// 2 and header B with 1, the last count being set after the loop.
				if (current.isEmpty() || current != key) {
					if (counter != null) {
						counter.headerCount = count
						count = 0
					}
					counter = CharacterItem()
					counter.viewType = R.layout.character_item_header
					counter.isHeader = true
					counter.headerText = key
					result.add(counter)
					current = key
				}
			}
			count++
			result.add(item)
		}
		if (counter != null) counter.headerCount = count

		// After each rebuild, the current CharactersFragment, if there is one, is asked to
		// schedule a refresh.
		CharactersFragment.instance?.scheduleDelayedRefresh()
		return result
	}
}

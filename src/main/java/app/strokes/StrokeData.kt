/*
 * Turns one character's JSON stroke record into Stroke objects. "strokes" holds one path string
 * per stroke, and "medians" holds a list of [x, y] pairs at the same index. The two are paired by
 * position. An empty JSON object leaves medians empty.
 */
package app.strokes

import android.graphics.PointF
import org.json.JSONArray
import org.json.JSONObject

class StrokeData(character: String, jSONObject: JSONObject, isSingleChar: Boolean) {

	@JvmField val isCompound: Boolean
	@JvmField var symbol: String = ""
	@JvmField var medians: ArrayList<Stroke> = ArrayList()

	init {
		symbol = character
		isCompound = isSingleChar
		if (jSONObject.length() > 0) {
			val stringList = (0 until (jSONObject.get("strokes") as JSONArray).length()).map {
				(jSONObject.get("strokes") as JSONArray).getString(it).replace("C", " C ")
			}
			val listOfListsOfDoubles = ArrayList<ArrayList<List<Double>>>(0)
			for (i in 0 until (jSONObject.get("medians") as JSONArray).length()) {
				val medians = jSONObject.get("medians") as JSONArray
				val points = medians.get(i) as JSONArray
				val pointsList = ArrayList<List<Double>>(points.length())
				for (j in 0 until points.length()) {
					val point = points[j] as JSONArray
					// Only the first two numbers of each pair are read.
					val coordinate = listOf(point.getDouble(0), point.getDouble(1))
					pointsList += coordinate
				}
				listOfListsOfDoubles.add(pointsList)
			}
			var count2 = 0
			// Each stroke takes the median list at its own index, so medians need at least as many
			// entries as strokes or this throws IndexOutOfBoundsException.
			medians = ArrayList(stringList.map { stroke ->
				val pointList = listOfListsOfDoubles[count2++].map {
					PointF(it[0].toFloat(), it[1].toFloat())
				}
				val pointListF = ArrayList(pointList)
				// A closed stroke repeats its first point at the end; a single point is kept.
				if (pointListF.size > 1 && pointListF.first() == pointListF.last())
					// E.g. [(0,0), (5,5), (0,0)] becomes [(0,0), (5,5)].
					pointListF.removeAt(pointListF.lastIndex)
				// count2 has already been incremented, so the first stroke gets index 0.
				Stroke(count2 - 1, stroke, pointListF)
			})
		}
	}
}

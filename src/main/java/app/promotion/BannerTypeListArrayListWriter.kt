/*
 * Stores the given integers as a JSON array under "bannerTypeList" in the passed object.
 */
package app.promotion

import org.json.JSONArray
import org.json.JSONObject

class BannerTypeListArrayListWriter(private val list: ArrayList<Int>) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("bannerTypeList",  JSONArray("[${list.joinToString()}]"))
    }
}

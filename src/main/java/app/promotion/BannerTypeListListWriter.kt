/*
 * Puts the integers into the object as a "bannerTypeList" JSON array, overwriting that key.
 */
package app.promotion

import org.json.JSONArray
import org.json.JSONObject

class BannerTypeListListWriter(private val list: List<Int>) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("bannerTypeList", JSONArray("[${list.joinToString()}]"))
    }
}

/*
 * Flattens a three-level category tree from a JSON response into a list of its deepest entries.
 * Only the third level becomes CategoryInfo items, each with an empty child list. When caching is
 * requested, every node at every level is also written to CacheTable together with its parent id,
 * so the cache keeps the full hierarchy that the returned list leaves out.
 */
package app.material.parser

import android.content.Context
import app.store.api.ListParser
import app.face.extract.CacheTable
import app.model2.CategoryInfo
import org.json.JSONObject

class StickerCategoryListParser(val context: Context) : ListParser<CategoryInfo> {

    init {
        CategoryParser(context)
    }


    /**
     * A missing "data" array or an empty inner "list" yields nothing for that branch. For example,
     * one top-level node with two children, each holding three grandchildren, returns six items. A
     * non-object array element throws ClassCastException.
     */
    override fun parse(jsonObject: JSONObject, cache: Boolean): List<CategoryInfo> {
        val array = jsonObject.optJSONArray("data")
        val list = arrayListOf<CategoryInfo>()

        if (array != null) {
            for (i in 0 until array.length()) {
                val obj = array[i] as JSONObject
                val classifyId = obj.optInt("classifyId")
                val classifyName = obj.optString("classifyName")
                val listArray = obj.optJSONArray("list")
                if(cache){
                    // Top-level nodes are stored with parent id 0.
                    CacheTable.INSTANCE.updateClassify(context,classifyId,classifyName,0)
                }

                if (listArray != null && listArray.length() > 0) {
                    for (j in 0 until listArray.length()) {
                        val obj1 = listArray[j] as JSONObject
                        val categoryId = obj1.optInt("classifyId")
                        val name = obj1.optString("classifyName")
                        val array1 = obj1.optJSONArray("list")
                        if(cache){
                            // Second-level nodes point at the top-level classifyId.
                            CacheTable.INSTANCE.updateClassify(context,categoryId,name,classifyId)
                        }

                        if (array1 != null && array1.length() > 0) {
                            for (k in 0 until array1.length()) {
                                val obj2 = array1[k] as JSONObject
                                val id = obj2.optInt("classifyId")
                                val title = obj2.optString("classifyName")
                                if(cache){
                                    // Third-level nodes point at the second-level categoryId.
                                    CacheTable.INSTANCE.updateClassify(context,id,title,categoryId)
                                }


                                val theraList = arrayListOf<CategoryInfo>()

                                val theraStructure =
                                    CategoryInfo(id, title, theraList)
                                list.add(theraStructure)
                            }
                        }
                    }
                }
            }
        }

        return list
    }
}

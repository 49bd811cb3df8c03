/*
 * Turns a JSON category response into a tree of CategoryInfo objects and, when asked, writes it to
 * the cache. parse reads the "data" array and hands each entry to parseCategory, which recurses
 * through every nested "list" array. If isResource is true, sortCategories then stores each
 * top-level category and its child list in CacheTable.
 */
package app.material.parser

import android.content.Context

import org.json.JSONObject

import app.face.extract.CacheTable
import app.model2.CategoryInfo
import app.store.api.ListParser

class CategoryParser(val context: Context) : ListParser<CategoryInfo> {
    /**
     * 把分类及其子分类存入缓存
     */
    fun sortCategories(categoryInfos: ArrayList<CategoryInfo>) {
        // Only the top-level entries are visited here, so nested children reach the cache only
        // inside their parent's list, with no classify entry of their own.
        var i = 0
        val size = categoryInfos.size
        while (i < size) {
            val categoryInfo = categoryInfos[i]
            //保存分类
            CacheTable.INSTANCE.updateClassify(
                context,
                categoryInfo.classifyId,
                categoryInfo.classifyName,
                0
            )
            CacheTable.INSTANCE.updateCategoryList(
                context,
                categoryInfo.classifyId,
                categoryInfo.list
            )
            i++
        }
    }

    /**
     * Recurses with no depth limit. A missing "list" yields an empty child list, and missing ids
     * or names fall back to optInt's 0 and optString's empty string.
     */
    fun parseCategory(jsonObject: JSONObject): CategoryInfo {
        val classify_id = jsonObject.optInt("classifyId")
        val classify_name = jsonObject.optString("classifyName")
        val jsonArray = jsonObject.optJSONArray("list")
        val categoryInfos = ArrayList<CategoryInfo>()
        if (jsonArray != null) {
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObj = jsonArray[i] as JSONObject
                // Under a parent whose classifyId is 900000, any child with classifyId 9007 is
                // dropped along with its whole subtree.
                if (classify_id == 900000 && jsonObj.optInt("classifyId") == 9007) {
                    continue
                }
                categoryInfos.add(parseCategory(jsonObj))
            }
        }
        return CategoryInfo(classify_id, classify_name, categoryInfos)
    }

    override fun parse(
        jsonObject: JSONObject,
        isResource: Boolean
    ): List<CategoryInfo> {
        val jsonArray = jsonObject.optJSONArray("data")
        var infos = ArrayList<CategoryInfo>()
        if (jsonArray != null) {
            infos = ArrayList()
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObj = jsonArray[i] as JSONObject
                val categoryInfo = parseCategory(jsonObj)
                infos.add(categoryInfo)
            }
            if (isResource) {
                sortCategories(infos)
            }
        }
        return infos
    }

}

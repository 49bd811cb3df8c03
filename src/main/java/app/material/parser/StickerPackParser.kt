/*
 * Turns a sticker pack response into StickerClassify groups, each holding its StickerMaterial
 * entries. parse walks data.dataList and calls parseClassify for each element, which in turn calls
 * parseMaterial for each entry of "list". parseMaterial checks SolidMaterialRepository by material
 * id to mark local copies and to zero the price of downloaded items. When caching is requested,
 * the whole parsed list is stored in CacheTable under this parser's typeId.
 */
package app.material.parser

import android.content.Context
import android.text.TextUtils
import app.data.model.layout.database.page.SolidMaterialRepository
import app.store.api.ListParser
import app.face.extract.CacheTable
import material.model.MaterialKind
import material.model.StickerClassify
import material.model.StickerMaterial
import org.json.JSONObject

class StickerPackParser(val context: Context,val typeId: Int) : ListParser<StickerClassify> {


    fun parseClassify(json: JSONObject): StickerClassify {
        val classifyId = json.optInt("classifyId")
        val classifyName = json.optString("classifyName")
        val icon = json.optString("icon")
        val banner = json.optString("banner")
        var author = json.optString("author")

        val array = json.optJSONArray("list")
        val list = arrayListOf<StickerMaterial>()
        if (array != null) {
            for ( i in 0 until array.length()) {
                list.add(parseMaterial(array[i] as JSONObject))
            }
        }

        // A group without its own author borrows the author of its first material, and stays empty
        // if it has no materials.
        if (TextUtils.isEmpty(author) && !list.isEmpty()) {
            author = list[0].author
        }

        return StickerClassify(
            classifyId, classifyName, author, icon, banner, list
        )
    }

    fun parseMaterial(jsonObject: JSONObject): StickerMaterial {
        // A missing materialId becomes "0", because optInt defaults to 0.
        val id = jsonObject.optInt("materialId").toString()
        val preview = jsonObject.optString("preview")
        val origin = jsonObject.optString("origin")
        val materialTypeId = jsonObject.optInt("materialTypeId")
        val title = jsonObject.optString("title")
        val des = jsonObject.optString("des")
        val stickerType = jsonObject.optInt("stickerType")
        val author = jsonObject.optString("author")
        // A missing "classifyList" gives "", which splits to [""]; toInt then throws
        // NumberFormatException and aborts the whole parse.
        val classifyId = pickClassifyId(jsonObject.optString("classifyList"))
        val classifyName = pickClassifyName(jsonObject.optString("threeClassifyName"))
        var price = jsonObject.optInt("price")
        val templateType = jsonObject.optInt("templateType")
        val originUrl = jsonObject.optString("originUrl")

        // stickerType 1 maps to MUSCLE, 2 maps to STATUS, and any other value, including a missing
        // one, maps to NORMAL.
        var kind: MaterialKind = MaterialKind.NORMAL
        if (stickerType == 1) {
            kind = MaterialKind.MUSCLE
        } else if (stickerType == 2) {
            kind = MaterialKind.STATUS
        }


        var hasLocal = false
        var path = ""
        //本地匹配
        val find = SolidMaterialRepository.INSTANCE.getMaterialByResId(context, id)
        // A repository match with a blank local path keeps hasLocal false, but if it is downloaded
        // its price is forced to 0. A match with a local path sets hasLocal and the path and
        // leaves the price as sent.
        if (find != null) {
            if (find.local.isNullOrBlank()) {
                //没有本地路径,价格可能是免费
                if (find.isDownloaded()) {
                    price = 0
                }
            } else {
                //有本地路径
                hasLocal = true
                path = find.local ?: ""
            }
        }

        return StickerMaterial(
            id,
            classifyId,
            classifyName,
            materialTypeId,
            author,
            title,
            des,
            origin,
            preview,
            hasLocal,
            path,
            kind,
            price,
            templateType,
            originUrl,
            0
        )
    }

    // With three or more comma-separated entries the second one is used, otherwise the first.
    fun pickClassifyId(format: String): Int {

        // For example, "3,12,40" gives 12, "7,8" gives 7, and "7" gives 7. Any non-numeric chosen
        // entry throws.
        val strings = format.split(",")
        return if (strings.size >= 3) {
            strings[1].toInt()
        } else {
            strings[0].toInt()
        }
    }

    fun pickClassifyName(format: String): String {
        // For example, "a,b,c" gives "b" and "a,b" gives "a". A missing key yields "".
        val strings = format.split(",")
        return if (strings.size >= 3) {
            strings[1]
        } else {
            strings[0]
        }
    }








    /**
     * A missing "data" object or "dataList" array returns an empty list.
     */
    override fun parse(jsonObject: JSONObject, cache: Boolean): List<StickerClassify> {
        val list = arrayListOf<StickerClassify>()
        val data = jsonObject.optJSONObject("data")
        if (data != null) {
            val array = data.optJSONArray("dataList")
            if (array != null) {
                for (i in 0 until array.length()) {
                    list.add(parseClassify(array[i] as JSONObject))
                }
            }
        }
        // This runs after the loop, so with caching on an empty result is stored as well.
        if (cache) {
            CacheTable.INSTANCE.updateTopicList(context, typeId, list)
        }
        return list
    }
}

/*
 * Builds StickerMaterial objects from a JSON material list, merging in what
 * SolidMaterialRepository already holds for each id. parse walks data.dataList and passes each
 * entry to parseSticker. parseSticker reads the raw fields and reduces the comma-separated
 * classify strings to one value. It then picks a MaterialKind from stickerType or the cutout flag,
 * and uses the repository record to set the local path, the local flag and possibly the price.
 */
package app.material.parser

import android.content.Context

import org.json.JSONObject

import app.data.model.layout.database.page.SolidMaterialRepository
import material.model.MaterialKind
import material.model.StickerMaterial
import app.store.api.ListParser

class MaterialParser(
    val context: Context,
    private val cutout: Boolean
) : ListParser<StickerMaterial> {

    /**
     * 分类 id
     */
    fun parseClassifyId(classifyList: String): Int {
        // With three or more parts the second one is used, otherwise the first: "1,12,120" gives
        // 12 and "7" gives 7. Empty or non-numeric parts make toInt throw, so a missing
        // classifyList fails the whole parse.
        val split = classifyList.split(",")
        //一级，二级，三级
        return if (split.size >= 3) split[1].toInt() else split[0].toInt()
    }

    /**
     * 三级分类名
     */
    fun parseThirdClassify(classifyName: String): String {
        // Same rule applied to names: "A,B,C" gives "B", and a string with no comma is returned
        // unchanged.
        var split = classifyName.split(",")
        //一级，二级，三级
        return if (split.size >= 3) split[1] else split[0]
    }


    fun parseSticker(data: JSONObject): StickerMaterial {
        val materialId = data.optInt("materialId").toString()
        val preview = data.optString("preview")
        val origin = data.optString("origin")
        val materialTypeId = data.optInt("materialTypeId")
        val title = data.optString("title")
        val des = data.optString("des")
        val author = data.optString("author")
        val stickerType = data.optInt("stickerType")

        val classifyId = parseClassifyId(data.optString("classifyList"))
        val threeClassifyName = parseThirdClassify(data.optString("threeClassifyName"))

        /**
         * 贴图类型：1 肌理，2 状态，其余为普通；抠图时用抠图前景
         */
        var materialKind =
            when (stickerType) {  //默认是普通，stickerType 1 肌理，2 状态
                1 -> {
                    MaterialKind.MUSCLE
                }
                2 -> {
                    MaterialKind.STATUS
                }
                else -> {
                    MaterialKind.NORMAL
                }
            }
        // cutout is fixed for the parser's lifetime, so a cutout parser marks every sticker
        // CUTOUT_FOREGROUND whatever its stickerType.
        if (cutout) { //抠图
            materialKind = MaterialKind.CUTOUT_FOREGROUND
        }
        var price = data.optInt("price")
        val templateType = data.optInt("templateType")
        val originUrl = data.optString("originUrl")


        // A non-blank local path wins, and the sticker is marked local with that path. Otherwise a
        // record whose isDownloaded() is true gets price 0. With no record, the empty path, false
        // and the JSON price stay.
        val cloudMaterial = SolidMaterialRepository.INSTANCE.getMaterialByResId(context, materialId)
        var filePath = ""
        var isLocalResource = false
        cloudMaterial?.run {
            if (!this.local.isNullOrBlank()) {
                filePath = this.local ?: ""
                isLocalResource = true
            } else if (cloudMaterial.isDownloaded()) {
                //没下载，又是锁着的
                price = 0
            }
        }

        val stickerInfo = StickerMaterial(
            materialId,
            classifyId,
            threeClassifyName,
            materialTypeId,
            author,
            title,
            des,
            origin,
            preview,
            isLocalResource,
            filePath,
            materialKind,
            price,
            templateType,
            originUrl,
            0
        )
        return stickerInfo
    }

    override fun parse(
        jsonObject: JSONObject,
        isResource: Boolean
    ): List<StickerMaterial> {
        val infos: MutableList<StickerMaterial> = ArrayList()
        val jsonData = jsonObject.optJSONObject("data")
        if (jsonData != null) {
            val jsonArray = jsonData.optJSONArray("dataList")
            if (jsonArray != null) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObj = jsonArray[i] as JSONObject
                    infos.add(parseSticker(jsonObj))
                }
            }
        }
        return infos
    }
}

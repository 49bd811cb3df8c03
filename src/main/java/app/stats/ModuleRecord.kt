/*
 * Row model for a statistics table whose fields become ContentValues columns. It can be built from
 * a ConfigTable, a RecordList, explicit values or a bare name. Before storage the name is masked
 * by the companion codec, and data holds comma-separated integers that getDataAsInts parses back.
 */
package app.stats

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ModuleRecord {

    val name: String
    var c3: Int = 0
    var data: String = ""
    var lastSendTime: Long = 0
    var moduleIndex: Int = 0
    var fetchTime: Long = 0

    // Module names are stored XOR-masked and Base64-encoded
    companion object XorBase64Codec {
        val TABLE_NAME = "module_m_b_a"

        fun getTableName(): String {
            return TABLE_NAME
        }

        fun encode(s: String): String {
            val inputData = s.toByteArray(Charsets.UTF_8)
            val out = xor(inputData)
            // Flag 0 is Base64.DEFAULT, so the encoded text ends with a line break.
            return Base64.encodeToString(out, 0)
        }

        fun decode(s: String): String {
            val inputData = Base64.decode(s, 0)
            val out = xor(inputData)
            return String(out, Charsets.UTF_8)
        }

        /**
         * Flips each byte in place with XOR 35 and returns the same array. Applying it twice
         * restores the input: 'a' (97) becomes 'B' (66) and then 'a' again, so decode inverts
         * encode.
         */
        fun xor(inputData: ByteArray): ByteArray {
            val length = inputData.size
            for (i in 0 until length) {
                val element = inputData[i]
                inputData[i] = (element.toInt() xor 35).toByte()
            }
            return inputData
        }
    }

    constructor(mTable: ConfigTable) {
        this.name = mTable.getName()
        c3 = mTable.getRevision()
        moduleIndex = mTable.getFlags().toInt()
        fetchTime = mTable.getTimestamp()
        val count = mTable.getValueCount()
        val sBuilder = StringBuilder()
        // Values are joined with commas, so values 4 and 7 give "4,7"; lastSendTime stays 0.
        for (i in 0 until count) {
            if (sBuilder.length > 0) {
                sBuilder.append(",")
            }
            sBuilder.append(mTable.getValue(i))
        }
        data = sBuilder.toString()
    }

    constructor(record: RecordList) {
        // A record built from a RecordList always takes the table name as its name.
        name = TABLE_NAME
        c3 = 0
        moduleIndex = 0
        fetchTime = 0
        data = record.getData()
    }

    constructor(name: String, c3: Int, data: String, lastSendTime: Long, moduleIndex: Int) {
        this.name = name
        this.c3 = c3
        this.data = data
        this.lastSendTime = lastSendTime
        this.moduleIndex = moduleIndex
    }

    constructor(name: String) {
        this.name = name
        data = ""
    }

    override fun toString(): String {
        return super.toString()
    }

    fun toContentValues(): ContentValues {
        val contentValues = ContentValues()
        // Only the name is encoded, and fetchTime is not written to any column.
        contentValues.put("m_n", XorBase64Codec.encode(name))
        contentValues.put("c3", c3)
        contentValues.put("d", this.data)
        contentValues.put("l_s_t", lastSendTime)
        contentValues.put("m_i", moduleIndex)
        return contentValues
    }

    fun getDataAsInts(): IntArray? {
        if (!TextUtils.isEmpty(data)) {
            // Trailing empty pieces are dropped, so "1,2," gives [1, 2]. A non-numeric piece makes
            // parseInt throw NumberFormatException.
            val split = data.split(",".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            val ints = IntArray(split.size)
            for (i in split.indices) {
                ints[i] = java.lang.Integer.parseInt(split[i])
            }
            return ints
        }
        return null
    }
}

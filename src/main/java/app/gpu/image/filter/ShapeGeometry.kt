/*
 * Holds a 2D mesh of points, texture coordinates and triangle faces, and packs them on demand into
 * NIO buffers obtained from ImageEngine. Setting matrix or uvBuffer maps the base arrays through
 * that transform and clears the matching cached buffer, so the next read rebuilds it and
 * transforms never stack on each other. The index buffer is cached after its first read, and no
 * setter clears it. The size helpers give byte lengths taken from the buffer capacities.
 */
package app.gpu.image.filter

import app.graphics.curve.geom.Face
import app.graphics.curve.geom.Matrix2D
import app.graphics.curve.geom.PointF2
import app.graphics.curve.geom.PointTransformsKt.transformPoints
import java.nio.FloatBuffer
import java.nio.ShortBuffer

open class ShapeGeometry(

    vertices: Array<PointF2>,
    uvs: Array<PointF2>,
    indices: Array<Face>

) {
    constructor(parameter: GLGeometryParameter) : this(parameter.vertices, parameter.uvs, parameter.indices)


    /**
     * Keeps the constructor input so that each new matrix is applied to the original points, not
     * to points already transformed.
     */
    private var baseVertices: Array<PointF2>
    private var baseUvs: Array<PointF2>

    var triangles: Array<Face> = indices
    var vertices: Array<PointF2>
    var uvs: Array<PointF2>

    /**
     * A null cache means the value has not been built yet, and each getter fills its cache on
     * first read.
     */
    private var matrixCache: Matrix2D? = null
    private var indexBufferCache: ShortBuffer? = null
    private var vertexBufferCache: FloatBuffer? = null
    /**
     * Holds the UV transform matrix, while uvFloatBufferCache holds the packed UV floats.
     */
    private var uvBufferCache: Matrix2D? = null
    private var uvFloatBufferCache: FloatBuffer? = null

    /**
     * Both the base and the current arrays start as the same input array until a setter replaces
     * the current one.
     */
    init {
        vertices.also {
            baseVertices = it
            this.vertices = it
        }

        uvs.also {
            baseUvs = it
            this.uvs = it
        }

    }

    var matrix: Matrix2D
        get() {
            return matrixCache ?: Matrix2D.IDENTITY.also { matrixCache = it }
        }
        set(value) {
            matrixCache = value
            // The matrix getter here returns the value just stored.
            vertices = transformPoints(
                baseVertices,
                matrix
            ).toTypedArray()
            // Clearing the cache makes vertexBuffer repack the new vertices on its next read.
            vertexBufferCache = null
        }
    var uvBuffer: Matrix2D
        get() {
            return uvBufferCache ?: Matrix2D.IDENTITY.also { uvBufferCache = it }
        }
        set(value) {
            uvBufferCache = value
            uvs = transformPoints(
                baseUvs,
                uvBuffer
            ).toTypedArray()
            uvFloatBufferCache = null
        }

    val indexBuffer: ShortBuffer
        get() = indexBufferCache ?: buildIndexBuffer().also { indexBufferCache = it }
    val vertexBuffer: FloatBuffer
        get() = vertexBufferCache ?: buildVertexFloatBuffer().also { vertexBufferCache = it }
    val uvFloatBuffer: FloatBuffer
        get() = uvFloatBufferCache ?: buildUvFloatBuffer().also { uvFloatBufferCache = it }

    /**
     * capacity counts elements, so 2 triangles give 6 shorts, or 12 bytes.
     */
    fun indexBufferSize(): Int = indexBuffer.capacity().times(Short.SIZE_BYTES)

    fun uvFloatBufferSize(): Int = uvFloatBuffer.capacity().times(Float.SIZE_BYTES)

    fun vertexBufferSize(): Int = vertexBuffer.capacity().times(Float.SIZE_BYTES)

    private fun buildVertexFloatBuffer(): FloatBuffer =
        FloatArray(vertices.size.times(3)).also {
            vertices.forEachIndexed { index: Int, point: PointF2 ->
                it[index.times(3)] = point.x
                it[index.times(3).plus(1)] = point.y
                // homogeneous coordinate
                it[index.times(3).plus(2)] = 1f
            }
        }.let { ImageEngine.INSTANCE.floatBuffer(it) }

    private fun buildIndexBuffer(): ShortBuffer =
        ShortArray(triangles.size.times(3)).also {
            triangles.forEachIndexed { index: Int, point: Face ->
                it[index.times(3)] = point.x
                it[index.times(3).plus(1)] = point.y
                it[index.times(3).plus(2)] = point.z
            }
        }.let { ImageEngine.INSTANCE.shortBuffer(it) }

    private fun buildUvFloatBuffer(): FloatBuffer =
        FloatArray(uvs.size.times(2)).also {
            uvs.forEachIndexed { index: Int, point: PointF2 ->
                it[index.times(2)] = point.x
                it[index.times(2).plus(1)] = point.y
            }
        }.let { ImageEngine.INSTANCE.floatBuffer(it) }

    override fun toString(): String {
        // Lists the vertices, then the uvs, then the faces, one per line.
        var results = ""
        vertices.forEach { point -> results += "$point\n" }
        uvs.forEach { point -> results += "$point\n" }
        triangles.forEach { face -> results += "$face\n" }
        return results
    }
}

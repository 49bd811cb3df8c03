/*
 * Configures a two-input shader named "Erase" by sending an integer mode, default 1, to the uType
 * uniform on each apply, after initUniforms has looked up its location.
 */
package app.filter;

public final class EraseFilter extends TwoInputFilter
{

	@Override
	public String getSimpleName() {
		return className;
	}
	public String className = EraseFilter.class.getSimpleName();

	public String title  = "Erase";
	@Override
	public String getShaderName() {
		return title;
	}
	public int type = 1;
	public final int getType() {
		return type;
	}
	@Override
	public void applyFlips() {
		super.applyFlips();
		this.setU1i(typeLocation, type, "1i");
	}

	public int typeLocation = -1;

	@Override
	public void initUniforms() {
		super.initUniforms();
		
		typeLocation = getUniformLocation("uType");
	}
}

package app.filter;

public final class EraseFilter extends TwoInputFilter
{

	@Override
	public String getClassName() {
		return className;
	}
	public String className = EraseFilter.class.getSimpleName();

	public String title  = "Erase";
	@Override
	public String getTitle() {
		return title;
	}
	public int type = 1;
	public final int getType() {
		return type;
	}
	@Override
	public void applyFlips() {
		super.applyFlips();
		// The type starts at 1 and has no setter, so every draw sends 1.
		GlFilter.setTypeUniform(this, typeLocation, type, null, 4, null);
	}

	public int typeLocation = -1;

	@Override
	public void initUniforms() {
		super.initUniforms();
		
		typeLocation = getUniformLocation("uType");
	}
}

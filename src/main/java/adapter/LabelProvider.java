/*
 * Supplies a scene label fetched from TextProvider on every call.
 */
package adapter;

import app.gl.scene.helper.SceneRoot;

import text.TextProvider;

public class LabelProvider extends SceneRoot{
    @Override
    public String getLabel(){
        return TextProvider.getText();
    }
}

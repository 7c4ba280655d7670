/*
 * Immutable data for one grid cell: a label and two drawable resource ids, all set in the
 * constructor and only read afterwards.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * One cell of a character grid: its label, the animated vector that plays the stroke order and
 * the static glyph.
 */
public class CharacterItem {

    private String letter;
    /**
     * Both drawables are kept as resource ids and are loaded by whatever shows the cell.
     */
    private int animatedDrawable;
    private int staticDrawable;

    public CharacterItem(String letter, int animatedDrawable, int staticDrawable) {
        this.letter = letter;
        this.animatedDrawable = animatedDrawable;
        this.staticDrawable = staticDrawable;
    }

    public String getLetter() {
        return letter;
    }

    public int getAnimatedDrawable() {
        return animatedDrawable;
    }

    public int getStaticDrawable() {
        return staticDrawable;
    }
}

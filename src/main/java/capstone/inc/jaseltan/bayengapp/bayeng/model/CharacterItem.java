package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * One cell of a character grid: its label, the animated vector that plays the stroke order and
 * the static glyph. The grids read the same values under two sets of names.
 */
public class CharacterItem {

    private String letter;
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

    public String getName() {
        return letter;
    }

    public int getAnimatedDrawable() {
        return animatedDrawable;
    }

    public int getAnimatedResource() {
        return animatedDrawable;
    }

    public int getStaticDrawable() {
        return staticDrawable;
    }

    public int getStaticResource() {
        return staticDrawable;
    }

    /**
     * The card shows the static glyph.
     */
    public int getImageResId() {
        return staticDrawable;
    }
}

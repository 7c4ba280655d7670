package capstone.inc.jaseltan.bayengapp.bayeng.model;

/**
 * Public fields only. id is 0 until it is assigned.
 */
public class TokenRecord {
    public String englishMeaning;
    public String filipino;
    public String filipinoMeaning;
    public String english;
    public String baybayin;
    public long id;
}

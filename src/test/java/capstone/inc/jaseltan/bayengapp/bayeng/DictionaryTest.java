package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import capstone.inc.jaseltan.bayengapp.bayeng.database.EnglishWordChecker;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void englishWordCheckerFindsOnlyWordsOfTheTable() {
        EnglishWordChecker checker = new EnglishWordChecker(RuntimeEnvironment.getApplication());
        checker.open();
        assertTrue(checker.containsWord("water"));
        assertFalse(checker.containsWord("tubig"));
        checker.close();
    }

    @Test
    public void repositoryReadsEachColumnIntoItsField() {
        WordRepository repository = new WordRepository(RuntimeEnvironment.getApplication());
        repository.open();
        List<TokenRecord> all = repository.getAllWords();
        List<TokenRecord> ka = repository.searchWordsByPrefix("ka");
        repository.close();

        assertEquals(8, all.size());
        TokenRecord first = all.get(0);
        assertEquals("araw", first.accessToken);
        assertEquals("sun", first.refreshToken);
        assertEquals("The star that gives the earth light and heat", first.userId);
        assertEquals("Ang bituing nagbibigay ng liwanag at init sa mundo", first.idToken);
        assertEquals("a/raw", first.scope);
        assertEquals(2, first.expiresAt);

        assertEquals(2, ka.size());
        assertEquals("kain", ka.get(0).accessToken);
        assertEquals("eat", ka.get(0).refreshToken);
        assertEquals("kape", ka.get(1).accessToken);
    }
}

-- The app's database, made into assets/baybayin.db by the build (sqlite3); the helpers copy it on first use.
PRAGMA user_version = 17;

-- Lessons
CREATE TABLE lessons(id integer primary key autoincrement, category text not null, content text not null, image text not null);
INSERT INTO lessons(category, content, image) VALUES ('introduction', '<b>Baybayin</b> is an old writing system of the Philippines. Each basic sign stands for a whole syllable, not for a single sound.', 'panel_introduction');
INSERT INTO lessons(category, content, image) VALUES ('introduction', 'The name comes from the Tagalog word <i>baybay</i>, to spell. A script in which every consonant sign carries a vowel is called an <b>abugida</b>.', 'panel_introduction');
INSERT INTO lessons(category, content, image) VALUES ('history', 'Baybayin was in use in Luzon and the Visayas when the Spanish came in the 16th century. People wrote on bamboo, on leaves and on bark.', 'panel_history');
INSERT INTO lessons(category, content, image) VALUES ('history', 'The <i>Doctrina Christiana</i> of 1593, one of the first books printed in the Philippines, has pages in Baybayin.', 'panel_history');
INSERT INTO lessons(category, content, image) VALUES ('history', 'Under Spanish rule the Latin alphabet slowly took its place. Related scripts, such as Hanunoo and Buhid, are still written by the Mangyan of Mindoro.', 'panel_history');
INSERT INTO lessons(category, content, image) VALUES ('characteristics', 'Baybayin is written from left to right, in lines from the top of the page down.', 'panel_characteristics');
INSERT INTO lessons(category, content, image) VALUES ('characteristics', 'It has no capital letters. One short stroke <b>|</b> or two strokes <b>||</b> mark the end of a phrase or a sentence.', 'panel_characteristics');
INSERT INTO lessons(category, content, image) VALUES ('vowelscharacteristics', 'There are three vowel signs: <b>A</b>, <b>E/I</b> and <b>O/U</b>.', 'panel_vowels');
INSERT INTO lessons(category, content, image) VALUES ('vowelscharacteristics', 'A vowel sign is written only where the vowel is a syllable on its own, as at the start of a word like <i>ako</i>.', 'panel_vowels');
INSERT INTO lessons(category, content, image) VALUES ('vowelscharacteristics', 'E and I share one sign, and O and U share another. The reader knows from the word which sound is meant.', 'panel_vowels');
INSERT INTO lessons(category, content, image) VALUES ('consonants', 'There are fourteen consonant signs: <b>ba, ka, da/ra, ga, ha, la, ma, na, nga, pa, sa, ta, wa, ya</b>.', 'panel_consonants');
INSERT INTO lessons(category, content, image) VALUES ('consonants', 'A consonant sign on its own is read with the vowel <b>a</b>: the sign for k is read <i>ka</i>.', 'panel_consonants');
INSERT INTO lessons(category, content, image) VALUES ('finalconsonants', 'In the old script a consonant that ends a syllable was usually not written. The reader filled it in from the sense of the sentence.', 'panel_finalconsonants');
INSERT INTO lessons(category, content, image) VALUES ('finalconsonants', 'So the word <i>bundok</i> could be written with only two signs, <b>bu</b> and <b>do</b>.', 'panel_finalconsonants');
INSERT INTO lessons(category, content, image) VALUES ('specialconsonants', '<b>Da</b> and <b>ra</b> share one sign. Which one is meant depends on the word.', 'panel_specialconsonants');
INSERT INTO lessons(category, content, image) VALUES ('specialconsonants', '<b>Nga</b> has a sign of its own, because ng is one sound in Tagalog, not n followed by g.', 'panel_specialconsonants');
INSERT INTO lessons(category, content, image) VALUES ('kudlit', 'The <b>kudlit</b> is a small mark put on a consonant sign to change its vowel.', 'panel_kudlit');
INSERT INTO lessons(category, content, image) VALUES ('kudlit', 'A kudlit above the sign gives <b>e</b> or <b>i</b>: <i>ba</i> becomes <i>bi</i>.', 'panel_kudlit');
INSERT INTO lessons(category, content, image) VALUES ('kudlit', 'A kudlit below the sign gives <b>o</b> or <b>u</b>: <i>ba</i> becomes <i>bu</i>.', 'panel_kudlit');
INSERT INTO lessons(category, content, image) VALUES ('spanishkudlit', 'In 1620 a Spanish friar brought in a cross-shaped kudlit <b>+</b>, written below a consonant sign.', 'panel_spanishkudlit');
INSERT INTO lessons(category, content, image) VALUES ('spanishkudlit', 'This mark takes the vowel away, so a consonant can end a syllable: <i>bundok</i> can now be written in full.', 'panel_spanishkudlit');
INSERT INTO lessons(category, content, image) VALUES ('typography', 'Old writings show many hands: the shape of a sign changed from place to place and from writer to writer.', 'panel_typography');
INSERT INTO lessons(category, content, image) VALUES ('typography', 'Modern Baybayin fonts draw each sign with even strokes so that it reads well on paper and on screen. In Unicode the script has its own block, U+1700 to U+171F.', 'panel_typography');

-- Dictionary
-- words: made as WordDatabaseHelper.DATABASE_CREATE makes it (word_english before word_filipino).
-- baybayin holds the syllables joined by "/"; each syllable, after the app's letter folding, has an assets/images/<syllable>.gif.
create table words(_id integer primary key autoincrement, word_english text not null, word_filipino text not null, definition_english text not null, definition_filipino text not null, baybayin text not null);
INSERT INTO words (word_english, word_filipino, definition_english, definition_filipino, baybayin) VALUES
 ('dog', 'aso', 'A domesticated animal kept as a pet or as a guard', 'Hayop na inaalagaan bilang bantay o alaga', 'a/so'),
 ('sun', 'araw', 'The star that gives the earth light and heat', 'Ang bituing nagbibigay ng liwanag at init sa mundo', 'a/raw'),
 ('house', 'bahay', 'A building where people live', 'Gusaling tinitirhan ng mga tao', 'ba/hay'),
 ('child', 'bata', 'A young person who is not yet grown up', 'Taong musmos o wala pa sa hustong gulang', 'ba/ta'),
 ('eat', 'kain', 'To take food into the mouth and swallow it', 'Pagsubo at paglunok ng pagkain', 'ka/in'),
 ('coffee', 'kape', 'A drink made from roasted coffee beans', 'Inuming gawa sa sinangag na buto ng kape', 'ka/pe'),
 ('soil', 'lupa', 'The ground on which plants grow', 'Ang ibabaw ng mundo na tinutubuan ng halaman', 'lu/pa'),
 ('water', 'tubig', 'The clear liquid that people and animals drink', 'Malinaw na likidong iniinom ng tao at hayop', 'tu/big');

-- englishcompletewordtable: one English word per row (EnglishWordChecker looks a word up with "=").
create table englishcompletewordtable(listofwords text);
INSERT INTO englishcompletewordtable (listofwords) VALUES ('dog'), ('sun'), ('house'), ('child'), ('eat'), ('coffee'), ('soil'), ('water'), ('name'), ('hello');

-- Quiz
-- Questions: empty; the quiz seeds its built-in set on first run.
CREATE TABLE quiz_questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, qref TEXT NOT NULL, question TEXT NOT NULL, answer TEXT NOT NULL, choice1 TEXT NOT NULL, choice2 TEXT NOT NULL, choice3 TEXT NOT NULL, choice4 TEXT NOT NULL);
-- This attempt's answers (quiz number, question ref, question, user answer, correct answer).
CREATE TABLE quiz_temp_answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, temp_qno TEXT, temp_qref TEXT, temp_qitem TEXT, temp_user_ans TEXT, temp_ans TEXT);
-- The points of every attempt, by retake number.
CREATE TABLE quiz_scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, stype INTEGER, sretake INTEGER, score_name TEXT, quiz_details TEXT, spoint INTEGER, sdate TEXT);
-- One record per quiz and course.
CREATE TABLE quiz_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_no INTEGER, course TEXT, record_details TEXT, percent TEXT, completed INTEGER NOT NULL DEFAULT 0);

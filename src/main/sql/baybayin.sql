-- The app's database, made into assets/baybayin.db by the build (sqlite3); the helpers copy it on first use.
PRAGMA user_version = 17;

-- lessons: begin

-- lessons: end


-- dictionary: begin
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
-- dictionary: end


-- quiz: begin

-- quiz: end


-- characters: begin

-- characters: end


-- older: begin

-- older: end

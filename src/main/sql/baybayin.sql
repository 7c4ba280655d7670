-- The app's database, made into assets/baybayin.db by the build (sqlite3); the helpers copy it on first use.
PRAGMA user_version = 17;

-- lessons: begin

-- lessons: end


-- dictionary: begin

-- dictionary: end


-- quiz: begin
-- Questions: empty; the quiz seeds its built-in set on first run.
CREATE TABLE quiz_questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, qref TEXT NOT NULL, question TEXT NOT NULL, answer TEXT NOT NULL, choice1 TEXT NOT NULL, choice2 TEXT NOT NULL, choice3 TEXT NOT NULL, choice4 TEXT NOT NULL);
-- This attempt's answers (quiz number, question ref, question, user answer, correct answer).
CREATE TABLE quiz_temp_answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, temp_qno TEXT, temp_qref TEXT, temp_qitem TEXT, temp_user_ans TEXT, temp_ans TEXT);
-- The points of every attempt, by retake number.
CREATE TABLE quiz_scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, stype INTEGER, sretake INTEGER, score_name TEXT, quiz_details TEXT, spoint INTEGER, sdate TEXT);
-- One record per quiz and course.
CREATE TABLE quiz_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_no INTEGER, course TEXT, record_details TEXT, percent TEXT, completed INTEGER NOT NULL DEFAULT 0);

-- quiz: end


-- characters: begin

-- characters: end


-- older: begin

-- older: end

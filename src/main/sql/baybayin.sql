-- The app's database, made into assets/baybayin.db by the build (sqlite3); the helpers copy it on first use.
PRAGMA user_version = 17;

-- lessons: begin

-- lessons: end


-- dictionary: begin

-- dictionary: end


-- quiz: begin

-- quiz: end


-- characters: begin

-- characters: end


-- older: begin

-- older: end

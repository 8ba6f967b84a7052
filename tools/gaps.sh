#!/usr/bin/env bash
# The whole-tree gap listing: compiles every first-commit Java file (with the stand-ins and the generated R)
# against the build's class path, and prints the compile errors per file, then the totals.
# Run `mvn -q generate-sources` (or any build) first. Usage: tools/gaps.sh [-v] (-v: print the errors too)
cd "$(dirname "$0")/.."
out=$(mktemp -d)
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only "$first" -- src/main/java | grep '\.java$' | while read -r f; do [ -f "$f" ] && echo "$f"; done > "$out/first.txt"
{ cat "$out/first.txt"; find stubs/java target/generated-sources/r src/main/java -name '*.java' 2>/dev/null; } | sort -u > "$out/all.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/classpath.txt)" -sourcepath "src/main/java:stubs/java:target/generated-sources/r" \
  @"$out/all.txt" > "$out/errors.txt" 2>&1
[ "${1:-}" = -v ] && grep -E '^[^ ].*\.java:[0-9]+: error' "$out/errors.txt"
grep -oE '^[^ ][^:]*\.java:[0-9]+: error' "$out/errors.txt" | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn > "$out/per-file.txt"
cat "$out/per-file.txt"
echo "gap listing: $(wc -l < "$out/per-file.txt") files with errors, $(awk '{s+=$1} END {print s+0}' "$out/per-file.txt") errors ($(wc -l < "$out/first.txt") first-commit files)"
rm -rf "$out"

#!/usr/bin/env bash
# Recomputes build/exclude.txt: starts from the given list (default: empty, so every file is tried),
# compiles, puts each src/main/java file that has a compile error on the list, and repeats until the
# build compiles. Usage: bash build/fixpoint.sh [--keep]   (--keep starts from the current list)
set -uo pipefail
cd "$(dirname "$0")/.."
[ "${1:-}" = "--keep" ] || : > build/exclude.txt
for round in $(seq 1 40); do
  mvn -B -o -q compile > target-fixpoint.log 2>&1 && { echo "round $round: compiles"; rm -f target-fixpoint.log; break; }
  new=$(sed -nE 's#.*(file://)?/[^ ]*/target/src-in-build/([^:]+\.(kt|java))[:(].*#\2#p' target-fixpoint.log | sort -u)
  new=$(for f in $new; do [ -f "src/main/java/$f" ] && echo "$f"; done)
  if [ -z "$new" ]; then echo "round $round: errors outside src/main/java files:"; grep -E 'ERROR|^e:' target-fixpoint.log | head -20; exit 1; fi
  { cat build/exclude.txt; echo "$new"; } | grep -v '^$' | sort -u > build/exclude.tmp && mv build/exclude.tmp build/exclude.txt
  echo "round $round: $(echo "$new" | wc -l) more, $(wc -l < build/exclude.txt) excluded"
done

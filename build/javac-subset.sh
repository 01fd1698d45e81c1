#!/usr/bin/env bash
# Quick check while working: compiles the given source files (and stubs/) against the last full
# build (target/classes) without running Maven. Usage: bash build/javac-subset.sh FILE.java...
# Needs one full `mvn compile` first (for target/classes and target/classpath.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/subset-classes; rm -rf $out; mkdir -p $out
stubs=$(find stubs -name '*.java' 2>/dev/null || true)
javac -J-Xmx2g -Xprefer:source -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d $out -sourcepath target/generated-sources/aapt \
  -cp "target/classes:$(cat target/classpath.txt)" $stubs "$@" 2>&1 | grep -v '^Note:' || true

#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs onto the class path,
# copies src/main/java minus build/exclude.txt into target/src-in-build, and makes R.java and the
# resource APK with Debian's aapt.
set -euo pipefail
t=target; g=$t/generated-sources/aapt; s=$t/android-stub; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aars $g $s $t/src-in-build; mkdir -p $g $s/res/values $t/classes $t/test-classes $t/src-in-build
un() { { tr : '\n' <"$1"; echo; } | while read -r a; do [ -n "$a" ] || continue
  d=$t/aars/$2/$(basename "$a" .aar); mkdir -p "$d"; unzip -qqo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qqo "$j" -d "$3"; done; done; }
un $t/aars-main.txt main $t/classes; un $t/aars-test.txt test $t/test-classes
# sources in the build: everything but the exclude list
cp -r src/main/java/. $t/src-in-build/
{ grep -v '^\s*\(#\|$\)' build/exclude.txt || true; } | (cd $t/src-in-build && xargs -r rm -f --)
# aapt2-only syntax -> aapt v1: <macro> inlined, <id name>, <dimen>30%</dimen> and <dimen>10</dimen>, format on android: attrs, @id before @+id
{ grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $t/aars/main/*/res 2>/dev/null || true; } | sed -E 's/&/\\&/g;
  s#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' >$t/aars/macros.sed
find $t/aars/main -path '*/res/*' -name '*.xml' -exec sed -i -E -f $t/aars/macros.sed -e '/<macro name=/d' \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' \
  -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?#<attr name="\2"#g' \
  -e 's#"@id/#"@+id/#g' {} +
# stub 'android' package: android-all resources that Debian's (Android 10) framework-res.apk lacks, at real ids
echo '<manifest package="android"/>' >$s/AndroidManifest.xml
aapt dump resources $fw 2>/dev/null | sed -nE 's/.*spec resource 0x\S+ android:(\S+):.*/\1/p' >$s/have
{ echo '<resources>'; for T in attr color dimen string drawable integer bool id; do
    javap -constants -cp "$ANDROID_ALL" "android.R\$$T" | sed -nE "s/.* int (\w+) = ([0-9]+);/$T \1 \2/p"; done \
  | awk 'BEGIN { v["color"] = v["drawable"] = "#0000"; v["dimen"] = "0dp"; v["string"] = "x"; v["integer"] = "0"; v["bool"] = "false" }
      NR == FNR { h[$1]; next }  ($1 "/" $2) in h { next }
      { printf "%s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1 == "attr" ? "<attr name=\"" $2 "\"/>" : \
          "<item type=\"" $1 "\" name=\"" $2 "\">" v[$1] "</item>", $1, $2, $3 }' $s/have -
  echo '</resources>'; } >$s/res/values/stub.xml
aapt package -f -x -M $s/AndroidManifest.xml -S $s/res -F $s.apk
# R.java for the app and every AAR package (AAR classes use their own R at run time) + resource APK
a=(-S src/main/res); for r in $t/aars/main/*/res; do [ ! -d "$r" ] || a+=(-S "$r"); done
p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aars/main/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${a[@]}" \
  -I $fw -I $s.apk --extra-packages "$p" -J $g -F $t/app-resources.ap_ 2>&1 | { grep -vE '^ResourceType W|warning:|^$|nothing matches overlay' || true; }

#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (pom.xml, antrun): what Gradle's Android plugin would do.
# It unpacks the AARs that copy-dependencies left in target/aars, puts their classes on the class path
# (target/classes; the test AARs in target/test-classes), stages every res/ folder for Debian's aapt (v1),
# which writes R.java and the resource APK (assets inside) that Robolectric reads, and writes each
# library's R class with the app's ids.
set -euo pipefail
T=${T:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.jalvelin.app
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/tmp"

unpack() { # aar, classes folder, unpacked folder
  local d="$3/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }
  done
  return 0
}
for f in "$T"/aars/*.aar; do unpack "$f" "$T/classes" "$T/aar"; done
for f in "$T"/test-aars/*.aar; do [ -f "$f" ] && unpack "$f" "$T/test-classes" "$T/tmp"; done

# aapt v1 has no navigation type: the graph goes in as xml (the code uses no R.navigation).
cp -r src/main/res "$T/res/app"
if [ -d "$T/res/app/navigation" ]; then
  mkdir -p "$T/res/app/xml" && mv "$T/res/app/navigation"/* "$T/res/app/xml/" && rmdir "$T/res/app/navigation"
fi
{ grep -rl '@navigation/' "$T/res/app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
dirs=(-S "$T/res/app")
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); cp -r "$d/res" "$T/res/$n"
  # aapt v1's quirks: <id name> in values, a format on android: attrs, ids that a layout declares later.
  find "$T/res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
  find "$T/res/$n" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  dirs+=(-S "$T/res/$n")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${dirs[@]}" -I "$FRAMEWORK" "${assets[@]}" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" --custom-package "$PKG" --output-text-symbols "$T"

# Each library's R class: the library's own symbols (its R.txt), with the ids of the app's R.txt.
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && cat "$d/R.txt" >> "$T/aar/$p.symbols"
done
for s in "$T"/aar/*.symbols; do
  [ -f "$s" ] || continue
  p=$(basename "$s" .symbols); out="$T/generated-sources/r/${p//.//}"; mkdir -p "$out"
  awk -v pkg="$p" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
    { key = $2 " " $3; if (!(key in val) || seen[key]++) next; types[$2] = types[$2] "\n    public static " \
        (kind[key] == "int[]" ? "final int[] " : "final int ") $3 " = " val[key] ";" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in types) print "  public static final class " t " {" types[t] "\n  }"
          print "}" }' "$T/R.txt" "$s" > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF

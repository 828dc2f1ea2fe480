#!/usr/bin/env bash
# Android steps Maven has no plugin for. Run by exec-maven-plugin in generate-sources.
#  0. target/src-farm: links to every file of src/main/java less those named in build/kept-out.txt
#     (the first commit's files that do not compile yet); Maven compiles that tree
#  1. unzip every AAR that maven-dependency-plugin copied to target/aars/{main,test}/*.aar
#  2. unzip their classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test),
#     references to the old support library rewritten to AndroidX (build/Jetify.java),
#     so kotlinc, javac and surefire see them (Maven never puts an AAR on a class path)
#  3. ResFix.java rewrites src/main/res and every AAR's res/ for aapt v1 (target/android/res/N)
#  4. aapt (v1, Debian) links them and src/main/assets against framework-res.apk (API 29):
#       target/generated-sources/aapt/<app package>/R.java, target/android/R.txt, and
#       target/android/resources.ap_ (binary manifest + resources.arsc + res/ + assets/, which
#       Robolectric's AssetManager opens as a device's does)
#     then ResFix.java --lib-r writes one R.java per AAR package (names from the AAR's R.txt)
#  5. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
export LC_ALL=C
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
GEN="$T/generated-sources/aapt"
OUT="$T/android"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT"

# 0
FARM="$T/src-farm"
rm -rf "$FARM" && mkdir -p "$FARM"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -v -e '^#' -e '^$' "$BASE/build/kept-out.txt" | sort -u > "$T/kept-out.sorted" || true
comm -23 "$T/all-sources.txt" "$T/kept-out.sorted" | while IFS= read -r f; do
  mkdir -p "$FARM/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$FARM/$f"
done
echo "aapt-link: $(find "$FARM" -type l | wc -l) of $(wc -l < "$T/all-sources.txt") source files compiled"

# 1 + 2
explode() {   # $1 = aar folder (main|test), $2 = class output dir
  local dir="$T/aars/$1" classes="$2" aar x jar
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    x="${aar%.aar}"
    if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
      rm -rf "$x" && mkdir -p "$x" && unzip -q -o "$aar" -d "$x" && touch "$x/.done"
    fi
    if [ ! -f "$classes/.aar-$(basename "$x")" ]; then        # gone after mvn clean
      rm -rf "$x.classes" && mkdir -p "$x.classes"
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$x.classes"; fi
      done
      if grep -rlq 'android/support/' "$x.classes"; then   # pre-AndroidX AAR: rewrite as Gradle's jetifier would
        java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
             --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED "$BASE/build/Jetify.java" "$x.classes"
      fi
      cp -r "$x.classes/." "$classes/" && rm -rf "$x.classes"
      touch "$classes/.aar-$(basename "$x")"
    fi
  done
}
explode main "$T/classes"
explode test "$T/test-classes"

# 3 + 4, skipped when nothing changed since the last link
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
res_in=("$BASE/src/main/res")
aar_dirs=()
for x in "$T"/aars/main/*/; do
  x="${x%/}"
  [ -f "$x/AndroidManifest.xml" ] || continue
  aar_dirs+=("$x")
  [ -d "$x/res" ] && res_in+=("$x/res")
done
STAMP="$OUT/resources.ap_"
if [ -f "$STAMP" ] && [ -d "$GEN" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$T"/aars/main/*.aar "$BASE/build" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt-link: resources up to date"
else
  if [ ! -s "$OUT/framework-symbols.txt" ]; then
    aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' \
      | sed 's/.* android://' | sort -u > "$OUT/framework-symbols.txt"
  fi
  java "$BASE/build/ResFix.java" "$OUT/framework-symbols.txt" "$OUT/res" "$OUT/removed-attrs.txt" "${res_in[@]}"
  res_args=()
  for ((i = 0; i < ${#res_in[@]}; i++)); do res_args+=(-S "$OUT/res/$i"); done
  rm -rf "$GEN" && mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" "${res_args[@]}" -A "$BASE/src/main/assets" -I "$FRAMEWORK" \
    -J "$GEN" -F "$OUT/resources.ap_.tmp" --output-text-symbols "$OUT"
  java "$BASE/build/ResFix.java" --lib-r "$OUT/R.txt" "$GEN" "$APP_PKG" "${aar_dirs[@]}"
  mv "$OUT/resources.ap_.tmp" "$OUT/resources.ap_"
fi

# 5
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS

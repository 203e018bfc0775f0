#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#
# Usage: build-res.sh <basedir> <builddir> <framework-res.apk>
#
# Inputs (written just before by maven-dependency-plugin:build-classpath, in Maven resolution order):
#   <builddir>/aar-main.path  ':'-separated absolute paths of the compile/runtime-scope .aar files
#   <builddir>/aar-test.path  ':'-separated absolute paths of all .aar files (test scope included)
# Outputs:
#   <builddir>/aars/NN-<name>/               each aar unpacked
#   <builddir>/classes/                      classes.jar (+ libs/*.jar) of every main aar
#   <builddir>/test-classes/                 classes.jar of test-only aars (androidx.test:monitor ...)
#   <builddir>/generated-sources/r/          R.java for the app package and every library package
#   <builddir>/resources.ap_                 compiled resources + binary manifest (aapt v1)
#   <builddir>/test-classes/com/android/tools/test_config.properties  (Robolectric binary resources)
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$2
FW=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aars" "$GEN"
mkdir -p "$OUT/aars" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

main_list=$(split "$OUT/aar-main.path")
test_list=$(split "$OUT/aar-test.path" | grep -vxF -f <(printf '%s\n' "$main_list") || true)

res_args=(-S "$RES")
packages=()
i=0
unpack() {   # $1 = aar path, $2 = classes output dir
  local aar=$1 classes_out=$2 name dir pkg
  i=$((i + 1))
  name=$(basename "$aar" .aar)
  dir=$OUT/aars/$(printf '%02d' "$i")-$name
  unzip -qo "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes_out"
  done
  if [ "$classes_out" = "$OUT/classes" ]; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    # a library's classes reference <its package>.R only if it has resources (non-empty R.txt)
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  fi
}
while read -r a; do [ -n "$a" ] && unpack "$a" "$OUT/classes"; done <<< "$main_list"
while read -r a; do [ -n "$a" ] && unpack "$a" "$OUT/test-classes"; done <<< "$test_list"

asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

extra=$(IFS=:; echo "${packages[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FW" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"
{ set +x; } 2>/dev/null

mkdir -p "$OUT/merged-assets"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$( [ -d "$ASSETS" ] && echo "$ASSETS" || echo "$OUT/merged-assets" )
android_resource_apk=$APK
android_custom_package=com.rennetix
EOF
echo "build-res: $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$APK") bytes"

#!/usr/bin/env bash
# Unpacks the project's AARs and compiles Android resources with Debian's aapt (API 29).
# Called by Maven (exec-maven-plugin, phase generate-sources) as:
#   bash scripts/aapt-res.sh <basedir> <build-dir>
# Inputs (written by maven-dependency-plugin:build-classpath in phase initialize):
#   <build-dir>/aar-main.txt   AARs of scope compile+runtime, Maven class-path order, ':'-separated
#   <build-dir>/aar-test.txt   AARs of every scope (the test-only ones are those not in aar-main.txt)
# Outputs:
#   <build-dir>/aar/NN-<artifact>-<version>/  each AAR unpacked (res/, AndroidManifest.xml, classes.jar)
#   <build-dir>/classes/        classes.jar (and libs/*.jar) of every main AAR, unzipped
#   <build-dir>/test-classes/   the same for test-only AARs (androidx.test:monitor, espresso-idling-resource)
#   <build-dir>/generated-sources/aapt/   R.java for the app package and for each AAR package whose R is used
#   <build-dir>/aapt/resources.ap_        the compiled resources + binary manifest Robolectric loads
# Switches (environment): AAPT_ALL_R=1 (an R for every AAR package), AAPT_DROP_ABOVE_API=29 (see
# normalize_res), AAPT_NO_NORMALIZE=1 (feed aapt the AARs' res/ unchanged, to see what it rejects).
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

die() { echo "aapt-res.sh: $*" >&2; exit 1; }
command -v aapt  >/dev/null || die "aapt not found: apt-get install -y aapt android-framework-res"
command -v unzip >/dev/null || die "unzip not found: apt-get install -y unzip"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing: apt-get install -y android-framework-res"
[ -f "$OUT/aar-main.txt" ] && [ -f "$OUT/aar-test.txt" ] || die "run through Maven (mvn test): $OUT/aar-*.txt missing"

AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/aapt
# A different AAR set than last time (versions changed without mvn clean): drop the old unpacked
# classes too, or removed library classes would linger in target/classes.
if [ -f "$AAR_DIR/unpacked.txt" ] && ! cat "$OUT/aar-main.txt" "$OUT/aar-test.txt" | cmp -s - "$AAR_DIR/unpacked.txt"; then
  rm -rf "$OUT/classes" "$OUT/test-classes"
fi
rm -rf "$AAR_DIR" "$GEN" "$OUT/aapt"
mkdir -p "$AAR_DIR" "$GEN" "$OUT/aapt" "$OUT/classes" "$OUT/test-classes"

# read a ':'-separated list (build-classpath output has no trailing newline)
read_list() { local s; s=$(cat "$1"); [ -n "$s" ] && tr ':' '\n' <<<"$s" || true; }

mapfile -t MAIN_AARS < <(read_list "$OUT/aar-main.txt")
mapfile -t ALL_AARS  < <(read_list "$OUT/aar-test.txt")

declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do IS_MAIN[$a]=1; done

# AARs are built with aapt2, which accepts a few spellings that aapt (v1) rejects. Rewrite them in
# the unpacked copies (same meaning, aapt-1 syntax):
#  1. <id name="x"/>                      -> <item type="id" name="x"/>      (values)
#  2. <attr format="f" name="android:x"/> -> <attr name="android:x"/>        (values: aapt reads a format on an
#                                            android: attr inside a styleable as a second definition)
#  3. "@id/x" used before its "@+id/x"    -> "@+id/x"                        (layout/xml/menu/...: aapt2 resolves
#                                            forward id references, aapt does not)
normalize_res() {
  local res=$1
  # Optional (off by default): AAPT_DROP_ABOVE_API=29 deletes a library's resource directories
  # qualified for a newer API (values-v31, color-v31, ...), which may name framework resources that
  # the API 29 framework-res.apk lacks (material >= 1.5 values-v31: @android:color/system_*).
  if [ -n "${AAPT_DROP_ABOVE_API:-}" ]; then
    local dir api
    for dir in "$res"/*-v[0-9]*; do
      [ -d "$dir" ] || continue
      api=$(sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p' <<<"${dir##*/}")
      if [ -n "$api" ] && [ "$api" -gt "$AAPT_DROP_ABOVE_API" ]; then rm -rf "$dir"; fi
    done
  fi
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
    -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
}

RES_ARGS=(-S "$APP_RES")
declare -A SEEN_PKG=()
PKGS=()
n=0
unpack() {  # $1 = aar file, $2 = class output dir
  local aar=$1 dest=$2 d pkg j
  n=$((n + 1))
  d=$AAR_DIR/$(printf '%02d' "$n")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  # classes.jar and any libs/*.jar go straight into the class output dir, so they are on
  # javac's class path (target/classes) and on Surefire's (target/classes, target/test-classes)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -q -o "$j" -d "$dest"
      # which <package>.R classes does this library's byte code read?
      unzip -p "$j" '*.class' 2>/dev/null | { grep -aoE '([A-Za-z0-9_]+/)+R\$[a-z]+' || true; } \
        | sed 's|/R\$.*||' | tr '/' '.' >> "$OUT/aapt/r-refs.txt"
    fi
  done
  [ "$dest" = "$OUT/classes" ] || return 0
  # resources: every main AAR's res/ is an overlay after the app's own res/ (first -S wins)
  if [ -d "$d/res" ]; then
    [ -n "${AAPT_NO_NORMALIZE:-}" ] || normalize_res "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  # R class for the AAR's package (its code reads <package>.R.* fields at run time)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -z "${SEEN_PKG[$pkg]:-}" ]; then SEEN_PKG[$pkg]=1; PKGS+=("$pkg"); fi
}
for a in "${MAIN_AARS[@]}"; do unpack "$a" "$OUT/classes"; done
for a in "${ALL_AARS[@]}";  do [ -n "${IS_MAIN[$a]:-}" ] || unpack "$a" "$OUT/test-classes"; done
cat "$OUT/aar-main.txt" "$OUT/aar-test.txt" > "$AAR_DIR/unpacked.txt"

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
# Generate R only for the library packages whose R the libraries' byte code or the project's own
# sources use (a full R per package is ~2 MB of Java: 42 of them made javac take 20 s longer).
# AAPT_ALL_R=1 generates one for every AAR package.
{ grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\b' "$BASE/src" --include='*.java' --include='*.kt' 2>/dev/null || true; } \
  | sed 's/\.R$//' >> "$OUT/aapt/r-refs.txt"
declare -A REFERENCED=()
while read -r p; do REFERENCED[$p]=1; done < <(sort -u "$OUT/aapt/r-refs.txt")
R_PKGS=()
for p in "${PKGS[@]}"; do
  if [ -n "${AAPT_ALL_R:-}" ] || [ -n "${REFERENCED[$p]:-}" ]; then R_PKGS+=("$p"); fi
done
EXTRA=()
[ ${#R_PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${R_PKGS[*]}")")

aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  "${EXTRA[@]}" \
  -F "$OUT/aapt/resources.ap_"

echo "aapt-res.sh: ${#MAIN_AARS[@]} main AARs, $(( ${#ALL_AARS[@]} - ${#MAIN_AARS[@]} )) test-only AARs; R for the app and ${#R_PKGS[@]} of ${#PKGS[@]} library packages"

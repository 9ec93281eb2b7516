#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes in target/classes, and links src/main/res, src/main/assets
# and every AAR's res/ with Debian's aapt2 into target/resources.ap_ (the APK Robolectric reads).
# The ids of the two committed R.java files are kept: the stable-ids list is derived from them,
# and the build fails when a linked id differs. The libraries' R classes are generated; the
# committed ones are not touched.
set -euo pipefail

target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app=com.game.mcpe.mods.oneblock
work=$target/aapt
gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"
mkdir -p "$work/aar" "$work/flat" "$gen" "$target/classes" "$target/tmp"

res=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
        res+=(-R "$work/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ "$pkg" = com.google.android.play.corecommon ] || packages+=("$pkg")
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
res+=(-R "$work/flat/app.zip")

link() {
    aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
        --min-sdk-version 21 --auto-add-overlay -A "$base/src/main/assets" \
        "${res[@]}" -o "$target/resources.ap_" "$@"
}

# "type field value" for every id of the committed R.java files
committed() {
    for r in "$base/src/main/java/com/game/mcpe/mods/oneblock/R.java" \
             "$base/src/main/java/com/google/android/play/corecommon/R.java"; do
        awk '/static final class/ { type = $5 }
             /public static int/ { sub(";", "", $6); print type, $4, $6 }' "$r"
    done | while read -r type field value; do
        printf '%s %s 0x%08x\n' "$type" "$field" "$value"
    done
}

# A first link tells each resource's real name (R fields turn '.' into '_').
link --emit-ids "$work/names.txt"
committed > "$work/committed.txt"
awk -v app="$app" '
    FNR == NR { split($1, a, "[:/]"); f = a[3]; gsub(/\./, "_", f); real[a[2] "/" f] = a[3]; next }
    { n = ($1 "/" $2) in real ? real[$1 "/" $2] : $2; print app ":" $1 "/" n " = " $3 }
' "$work/names.txt" "$work/committed.txt" > "$work/stable-ids.txt"

custom=${packages[0]}
extra=$(IFS=:; echo "${packages[*]:1}")
link --stable-ids "$work/stable-ids.txt" --output-text-symbols "$work/R.txt" \
    --java "$gen" --custom-package "$custom" --extra-packages "$extra"

# Every committed id whose resource exists must have kept its value.
awk 'FNR == NR { linked[$2 " " $3] = $4; next }
     ($1 " " $2) in linked && linked[$1 " " $2] != $3 {
         print "aapt.sh: " $1 "/" $2 " linked as " linked[$1 " " $2] ", committed " $3; bad = 1 }
     END { exit bad }' "$work/R.txt" "$work/committed.txt"

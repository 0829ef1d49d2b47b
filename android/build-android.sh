#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK here): unpacks the AARs onto the class path,
# runs Debian's aapt once for R.java of the app and every library package, and writes Robolectric's
# test_config.properties. Arguments: basedir target package
set -euo pipefail
base=$1; target=$2; pkg=$3
out=$target/android
framework=/usr/share/android-framework-res/framework-res.apk

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f "$framework" ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi

rm -rf "$out/aar" "$out/gen" "$out/assets"
mkdir -p "$out/aar" "$out/gen" "$out/assets" "$target/classes" "$target/test-classes"

unpack() { # aar list file, class output dir, collect-resources flag
    local list=$1 dest=$2 collect=$3
    tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        local dir=$out/aar/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
            # aapt1 reads no <id name=".."/> (aapt2 only)
            { grep -rl '<id name=' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
        done
        if [ "$collect" = yes ]; then echo "$dir"; fi
    done
}

main_dirs=$(unpack "$out/aars-main.txt" "$target/classes" yes)
# SmartRefreshLayout 2.0.5 names the old support library: point it at AndroidX, as Jetifier does
asm=$(tr ':' '\n' < "$out/classpath.txt" | grep -E '/asm(-commons)?-[0-9.]+\.jar$' | tr '\n' ':')
java -cp "$asm" "$base/android/Jetify.java" "$target/classes" com/scwang
all=$(tr ':' '\n' < "$out/aars-test.txt")
main=$(tr ':' '\n' < "$out/aars-main.txt")
tr ':' '\n' < "$out/aars-test.txt" | { grep -vxF -f <(echo "$main") || true; } | tr '\n' ':' > "$out/aars-testonly.txt"
unpack "$out/aars-testonly.txt" "$target/test-classes" no >/dev/null

res_args=(-S "$base/src/main/res")
extra=()
for dir in $main_dirs; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$out/assets/"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"

aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$out/assets" \
    -I "$framework" -J "$out/gen" -F "$out/resources.ap_"
# the first commit keeps its own Manifest.java and BuildConfig.java
rm -f "$out/gen/${pkg//.//}/Manifest.java" "$out/gen/${pkg//.//}/BuildConfig.java"

mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS

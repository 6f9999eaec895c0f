#!/usr/bin/env bash
# Makes R.java for the app and for every library package that has resources, and the resource APK
# that Robolectric loads, with Debian's aapt. aapt (v1) rejects three things in the AARs' resources,
# so it reads rewritten copies of them.
# Usage: aapt.sh <unpacked AARs> <src/main> <target>
set -euo pipefail
aars=$1 main=$2 target=$3
copies=$target/aar-res
rm -rf "$copies" "$target/generated-sources/r"
mkdir -p "$copies" "$target/generated-sources/r"
libraries=() packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] || continue
    copy=$copies/$(basename "$dir")
    cp -r "$dir/res" "$copy"
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    find "$copy" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    libraries+=(-S "$copy")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${libraries[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.apk" --extra-packages "$(IFS=:; echo "${packages[*]}")"

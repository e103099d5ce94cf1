#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources) from the project's root.

1. Unpacks each AAR of target/aars: its classes (and libs/*.jar) into target/classes, its res
   into target/aar/<name>/res, rewritten where Debian's aapt 10 can't read today's AARs.
2. Lays the sources out in target/java-src: src/main/java less the paths in build-excludes.txt
   (a line is a file, or a folder ending in /), plus stubs/ (less the same list and stubs/server/, the backend stand-in, which is test code).
3. Compiles src/main/res and the AARs' res with aapt against framework-res.apk into
   target/resources.ap_, and aapt's R classes (kept off the main compile) into target/r-classes.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = "src/main/AndroidManifest.xml"


def public_framework():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], stdout=subprocess.PIPE,
                         stderr=subprocess.DEVNULL, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x40000000", out))


def unpack_aars():
    packages = []
    for aar in sorted(glob.glob(T + "/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar", name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [dest + "/classes.jar"] + glob.glob(dest + "/libs/*.jar"):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(T + "/classes",
                                     [n for n in j.namelist() if not n.startswith("META-INF/")])
        with open(dest + "/AndroidManifest.xml", encoding="utf-8") as f:
            packages.append((dest, re.search(r'package="([^"]+)"', f.read()).group(1)))
    return packages


def fix_res(src, dst, public, macros):
    """Copies one AAR's res, rewritten for aapt 10."""
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, fname))
                continue
            with open(path, encoding="utf-8") as f:
                s = re.sub(r"<!--.*?-->", "", f.read(), flags=re.S)
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            if folder.startswith("values"):
                s = re.sub(r"<macro\b[^>]*>.*?</macro>", "", s, flags=re.S)
                s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
                s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', s)
                s = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>",
                           lambda m: m.group(0) if "attr/" + m.group(1) in public else "", s,
                           flags=re.S)
                s = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*/>",
                           lambda m: m.group(0) if "attr/" + m.group(1) in public else "", s)

                def styleable(m):
                    seen = set()

                    def attr(a):
                        n = a.group(1)
                        if n in seen or (n.startswith("android:") and "attr/" + n[8:] not in public):
                            return ""
                        seen.add(n)
                        if n.startswith("android:"):
                            return '<attr name="%s"/>' % n
                        return a.group(0)
                    body = re.sub(r"<attr\b[^>]*?\bname=\"([\w:]+)\"[^>]*/>", attr, m.group(2))
                    body = re.sub(r"<attr\s+name=\"(android:\w+)\"[^>/]*>.*?</attr>", attr, body,
                                  flags=re.S)
                    return m.group(1) + body + "</declare-styleable>"
                s = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, s,
                           flags=re.S)
            else:
                s = re.sub(r"@id/", "@+id/", s)
                s = re.sub(r"\sandroid:(\w+)=\"[^\"]*\"",
                           lambda m: m.group(0) if "attr/" + m.group(1) in public else "", s)
            with open(os.path.join(dst, folder, fname), "w", encoding="utf-8") as f:
                f.write(s)


def swap_anim(ap, gen):
    """aapt 10 wants type 0x01 to be attr, so anim is built at 0x0e (see gen_res.py). Swaps types
    0x01 and 0x0e in the .ap_ (type chunks, type names, references in the table and in the compiled
    XML files) and in aapt's R classes, so that anim gets the 0x7f01 ids of the R classes."""
    def ref(b, p):
        v = struct.unpack_from("<I", b, p)[0]
        if v >> 16 in (0x7f01, 0x7f0e):
            struct.pack_into("<I", b, p, v ^ 0x000f0000)

    def value(b, p):  # Res_value: size, res0, dataType, data; references and attributes
        if b[p + 3] in (1, 2, 7, 8):
            ref(b, p + 4)

    def table(b):
        pkg = struct.unpack_from("<H", b, 2)[0]
        pkg += struct.unpack_from("<I", b, pkg + 4)[0]  # skips the global string pool
        pool = pkg + struct.unpack_from("<I", b, pkg + 268)[0]
        names = pool + struct.unpack_from("<H", b, pool + 2)[0]
        b[names:names + 4], b[names + 52:names + 56] = b[names + 52:names + 56], b[names:names + 4]
        q, end = pkg + struct.unpack_from("<H", b, pkg + 2)[0], pkg + struct.unpack_from("<I", b, pkg + 4)[0]
        while q < end:
            t, hs, size = struct.unpack_from("<HHI", b, q)
            if t in (0x0201, 0x0202) and b[q + 8] in (0x01, 0x0e):
                b[q + 8] ^= 0x0f
            if t == 0x0201:
                count, start = struct.unpack_from("<II", b, q + 12)
                for o in struct.unpack_from("<%dI" % count, b, q + hs):
                    if o == 0xFFFFFFFF:
                        continue
                    e = q + start + o
                    esize, flags = struct.unpack_from("<HH", b, e)
                    if flags & 1:  # a bag: parent, count, then (name, value) pairs
                        ref(b, e + 8)
                        for m in range(e + esize, e + esize + 12 * struct.unpack_from("<I", b, e + 12)[0], 12):
                            ref(b, m)
                            value(b, m + 4)
                    else:
                        value(b, e + esize)
            q += size

    def xml(b):
        q = struct.unpack_from("<H", b, 2)[0]
        while q < len(b):
            t, hs, size = struct.unpack_from("<HHI", b, q)
            if t == 0x0180:  # the attribute resource ids
                for p in range(q + hs, q + size, 4):
                    ref(b, p)
            elif t == 0x0102:  # a start tag: its attributes' typed values
                start, asize, count = struct.unpack_from("<HHH", b, q + hs + 8)
                for a in range(q + hs + start, q + hs + start + asize * count, asize):
                    value(b, a + 12)
            elif t == 0x0104:
                value(b, q + hs + 4)
            q += size

    with zipfile.ZipFile(ap) as src, zipfile.ZipFile(ap + ".tmp", "w") as out:
        for info in src.infolist():
            b = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                table(b)
            elif info.filename.endswith(".xml") and b[:2] == b"\x03\x00":
                xml(b)
            out.writestr(info, bytes(b))
    os.replace(ap + ".tmp", ap)
    for path in glob.glob(gen + "/**/*.java", recursive=True):
        with open(path, encoding="utf-8") as f:
            s = f.read()
        with open(path, "w", encoding="utf-8") as f:
            f.write(add_lstar(re.sub(r"0x7f0e(?=[0-9a-f]{4}\b)", "0x7f01", s)))


def add_lstar(s):
    """android:lStar (API 31) is dropped for aapt 10, but androidx.core reads
    R.styleable.ColorStateListItem_android_lStar: puts its id (0x01010647) back into the array, in
    id order, and renumbers the array's index fields."""
    m = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\}", s)
    if not m or "ColorStateListItem_android_lStar" in s:
        return s
    old = [x.strip() for x in m.group(1).split(",")]
    new = sorted(old + ["0x01010647"], key=lambda x: int(x, 16))
    s = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);",
               lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ";", s)
    m = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\}", s)
    return (s[:m.start(1)] + ", ".join(new) + s[m.end(1):m.end() + 1]
            + "\n        public static final int ColorStateListItem_android_lStar = %d;"
            % new.index("0x01010647") + s[m.end() + 1:])


def layout_sources():
    excludes = set()
    if os.path.exists("build-excludes.txt"):
        with open("build-excludes.txt", encoding="utf-8") as f:
            excludes = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    dirs = tuple(e for e in excludes if e.endswith("/"))
    out = T + "/java-src"
    shutil.rmtree(out, ignore_errors=True)
    for root in ["src/main/java", "stubs"]:
        for dirpath, _, files in os.walk(root):
            for fname in files:
                path = os.path.join(dirpath, fname)
                rel = os.path.relpath(path, root)
                if rel in excludes or rel.startswith(dirs) or path.startswith("stubs/server/"):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(path, os.path.join(out, rel))


def main():
    packages = unpack_aars()
    public = public_framework()
    macros = {}
    for dest, _ in packages:
        for path in glob.glob(dest + "/res/values*/*.xml"):
            with open(path, encoding="utf-8") as f:
                for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>",
                                              f.read(), flags=re.S):
                    macros[name] = value.strip()
    res_dirs = ["src/main/res"]
    for dest, _ in packages:
        if os.path.isdir(dest + "/res"):
            if not os.path.isdir(dest + "/res-fixed"):
                fix_res(dest + "/res", dest + "/res-fixed", public, macros)
            res_dirs.append(dest + "/res-fixed")
    layout_sources()
    gen = T + "/generated-r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-I", FRAMEWORK, "-F", T + "/resources.ap_", "-J", gen,
            "--extra-packages", ":".join(sorted({p for _, p in packages}))]
    subprocess.run(cmd, check=True)
    swap_anim(T + "/resources.ap_", gen)
    rc = T + "/r-classes"
    shutil.rmtree(rc, ignore_errors=True)
    os.makedirs(rc)
    subprocess.run(["javac", "-nowarn", "-d", rc] + glob.glob(gen + "/**/*.java", recursive=True),
                   check=True)


if __name__ == "__main__":
    main()

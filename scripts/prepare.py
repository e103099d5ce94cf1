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
    cmd += ["-I", FRAMEWORK, "-F", T + "/resources.ap_", "-J", gen,
            "--extra-packages", ":".join(sorted({p for _, p in packages}))]
    subprocess.run(cmd, check=True)
    rc = T + "/r-classes"
    shutil.rmtree(rc, ignore_errors=True)
    os.makedirs(rc)
    subprocess.run(["javac", "-nowarn", "-d", rc] + glob.glob(gen + "/**/*.java", recursive=True),
                   check=True)


if __name__ == "__main__":
    main()

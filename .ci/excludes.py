#!/usr/bin/env python3
"""Keeps pom.xml's excludes list: javac over src/main/java + stubs, dropping the files with errors until the rest
compiles; with --kotlin, first kotlinc over the .kt files (those that compile are listed in pom.xml's kotlinc step).
Usage, from the repo root:  python3 .ci/excludes.py [--kotlin] [--write-pom]
                            python3 .ci/excludes.py [--kotlin] --errors PATH...   (one pass; the errors under PATHs)
BUILD_DIR (default target) is the build folder it uses (it runs mvn generate-sources there when needed).
Errors in files that are not from the first commit are printed in full: those must be mended."""
import os, re, subprocess, sys, glob, shutil
root=os.getcwd()
B=os.environ.get("BUILD_DIR","target")
CPF=B+"/cp.txt"
first=set(subprocess.run(["git","ls-tree","-r","--name-only","8a2a9e3"],capture_output=True,text=True).stdout.split())
if not os.path.exists(B+"/classes/androidx"):
    subprocess.run(["mvn","-q","-B","-Dbuild.dir="+os.path.abspath(B),"generate-sources"],capture_output=True)
if not os.path.exists(CPF):
    subprocess.run(["mvn","-q","-B","-Dbuild.dir="+os.path.abspath(B),"dependency:build-classpath","-Dmdep.outputFile="+os.path.abspath(CPF)],capture_output=True)
cp=B+"/classes-libs:"+open(CPF).read().strip()
# library classes only (aar classes, library R): snapshot once from a fresh generate-sources
if not os.path.isdir(B+"/classes-libs"):
    # library classes only: unzip the AAR jars again, so no project class comes along
    for j in glob.glob(B+"/aar/*/classes.jar")+glob.glob(B+"/aar/*/libs/*.jar"):
        subprocess.run(["unzip","-qo",j,"-d",B+"/classes-libs"])
    subprocess.run(["javac","-nowarn","-d",B+"/classes-libs","-cp",B+"/classes-libs"]+[f for f in glob.glob(B+"/generated-sources/r/**/R.java",recursive=True) if "com/dalravik/shesheng/" not in f],capture_output=True)
files=sorted(glob.glob("src/main/java/**/*.java",recursive=True)+glob.glob("stubs/**/*.java",recursive=True))
files=[f for f in files if not re.search(r"\.\d+\.java$",f)]
# kotlin classes compiled by maven, if any
kt=B+"/kotlin-out"
if "--kotlin" in sys.argv:
    M=os.path.expanduser("~/.m2/repository/org/jetbrains/kotlin/")
    kcp=":".join([M+"kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar",M+"kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar",
        M+"kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar",os.path.expanduser("~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar"),M+"kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar","/root/.m2/repository/org/jetbrains/annotations/13.0/annotations-13.0.jar",M+"kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
        os.path.expanduser("~/.m2/repository/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar")])
    kts=sorted(glob.glob("src/main/java/**/*.kt",recursive=True))
    # the Java that Kotlin may use: the files that compiled in the previous run (so a .kt that needs an
    # excluded Java class doesn't count as compiling); run fixpoint twice after big changes
    prev=B+"/fp-files.txt"
    # as the pom's kotlinc does (-Xjava-source-roots): Kotlin reads every Java source, built or not
    jl=[f for f in glob.glob("src/main/java/**/*.java",recursive=True)+glob.glob("stubs/**/*.java",recursive=True) if not re.search(r"\.\d+\.java$",f)]
    open(B+"/kt-java.txt","w").write("\n".join(jl))
    for _ in range(4):
        shutil.rmtree(kt,ignore_errors=True)
        r=subprocess.run(["java","-Xmx3g","-cp",kcp,"org.jetbrains.kotlin.cli.jvm.K2JVMCompiler","-no-stdlib","-no-reflect","-nowarn",
            "-jvm-target","17","-d",kt,"-cp",cp,"@"+B+"/kt-java.txt"]+kts,capture_output=True,text=True)
        errs=[l for l in r.stderr.splitlines() if ": error:" in l]
        print("kotlin errors per file:", {k:sum(1 for l in errs if l.startswith(k)) for k in kts})
        if r.returncode==0: break
        print("\n".join(errs[:40]) if errs else r.stderr[-3000:])
        kts=[k for k in kts if not any(l.startswith(k) for l in errs)]
        if not kts or not errs: break
    if r.returncode!=0: kts=[]; shutil.rmtree(kt,ignore_errors=True)
    print("kotlin files that compile:", kts)
    KTS=kts
if os.path.isdir(kt): cp=kt+":"+cp
excluded=set()
if "--errors" in sys.argv:
    prefixes=sys.argv[sys.argv.index("--errors")+1:]
    out=B+"/fp-classes"; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    open(B+"/fp-files.txt","w").write("\n".join(files))
    r=subprocess.run(["javac","-J-Xmx3g","-d",out,"-cp",cp,"-proc:none","-nowarn","-Xmaxerrs","1000000","-encoding","UTF-8","-implicit:none","-sourcepath","","@"+B+"/fp-files.txt"],capture_output=True,text=True)
    blocks=re.split(r"(?m)^(?=\S+\.java:\d+: error:)",r.stderr)
    shown=[b for b in blocks if b.strip() and any(os.path.relpath(b.split(":",1)[0],root).startswith(x) for x in prefixes)]
    print("".join(shown)); print(f"{len(shown)} errors under {prefixes}; {r.stderr.count(': error:')} in all")
    sys.exit(0)
newerr={}
out=B+"/fp-classes"
for it in range(60):
    shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    cur=[f for f in files if f not in excluded]
    open(B+"/fp-files.txt","w").write("\n".join(cur))
    r=subprocess.run(["javac","-J-Xmx3g","-d",out,"-cp",cp,"-proc:none","-nowarn","-Xmaxerrs","1000000","-encoding","UTF-8","-implicit:none","-sourcepath","","@"+B+"/fp-files.txt"],capture_output=True,text=True)
    bad=set()
    for m in re.finditer(r"^(\S+\.java):(\d+): error: (.*)$",r.stderr,re.M):
        f=os.path.relpath(m.group(1),root)
        bad.add(f)
        if f not in first: newerr.setdefault(f,[]).append(m.group(2)+": "+m.group(3))
    if r.returncode==0: break
    if not bad:
        print(r.stderr[-3000:]); sys.exit(2)
    print(f"iteration {it}: {len(cur)} files, {len(bad)} with errors", file=sys.stderr)
    if "--verbose" in sys.argv and it<3: print("  "+"\n  ".join(sorted(bad)), file=sys.stderr)
    excluded|=bad
for f,e in newerr.items():
    print("NEW-FILE ERROR", f, *e[:10], sep="\n  ")
ex=sorted(set(f for f in excluded if f in first)|{f for f in first if re.search(r"\.\d+\.java$",f) and os.path.exists(f)})
print(f"compiled {len(files)-len(excluded)} files; excluded first-commit files: {len(ex)}")
open(B+"/excluded.txt","w").write("\n".join(ex)+"\n")
if "--write-pom" in sys.argv:
    import fcntl
    lock=open(B+"/pom.lock","w"); fcntl.flock(lock,fcntl.LOCK_EX)
    p=open("pom.xml").read()
    items="".join(f"\n            <exclude>{f.split('src/main/java/',1)[1]}</exclude>" for f in ex if f.startswith("src/main/java/"))
    waiting=sorted(f for f in newerr if f.startswith("src/main/java/") and os.path.exists(f))
    if waiting:
        items+="\n            <!-- newer files that use first-commit classes not built yet -->"
        items+="".join(f"\n            <exclude>{f.split('src/main/java/',1)[1]}</exclude>" for f in waiting)
    p=re.sub(r"<excludes>.*?</excludes>","<excludes>"+items+"\n          </excludes>",p,flags=re.S)
    if "--kotlin" in sys.argv:
        args="".join(f'\n                  <arg value="{k}"/>' for k in KTS) or '\n                  <arg value="-version"/>' 
        p=re.sub(r"(<!-- kotlin files: those that compile -->).*?(\n\s*<!-- /kotlin files -->)",lambda m: m.group(1)+args+m.group(2),p,flags=re.S)
    open("pom.xml","w").write(p)

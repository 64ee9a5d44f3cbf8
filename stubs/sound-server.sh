# Stand-in for the sound server: serves the WAV files in stubs/sounds on localhost:8765.
cd "$(dirname "$0")/sounds" && exec python3 -m http.server 8765 --bind 127.0.0.1
